# android-all holds PopupWindow.showAtLocation(IBinder, int, int, int), an API that the SDK's android.jar
# hides; against it, showAtLocation(findViewById(..), ..) is ambiguous. This copies PopupWindow.class out of
# android-all with that one method marked synthetic (javac leaves synthetic members out of overload
# resolution; the JVM still calls it), so the app compiles as it does against the SDK.
import sys, struct, zipfile, os
jar, out = sys.argv[1], sys.argv[2]
b = bytearray(zipfile.ZipFile(jar).read('android/widget/PopupWindow.class'))
pos = 10; cp = [None]; n = struct.unpack('>H', b[8:10])[0]; i = 1
while i < n:
    t = b[pos]
    if t == 1:
        l = struct.unpack('>H', b[pos+1:pos+3])[0]; cp.append(bytes(b[pos+3:pos+3+l]).decode('utf-8', 'replace')); pos += 3 + l
    else:
        cp.append(None); pos += {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[t]
        if t in (5, 6): cp.append(None); i += 1
    i += 1
pos += 6; ni = struct.unpack('>H', b[pos:pos+2])[0]; pos += 2 + 2 * ni
def members(pos, mark):
    cnt = struct.unpack('>H', b[pos:pos+2])[0]; pos += 2
    for _ in range(cnt):
        acc, name, desc, na = struct.unpack('>HHHH', b[pos:pos+8])
        if mark and cp[name] == 'showAtLocation' and cp[desc] == '(Landroid/os/IBinder;III)V':
            struct.pack_into('>H', b, pos, acc | 0x1000)
        pos += 8
        for _ in range(na):
            pos += 6 + struct.unpack('>I', b[pos+2:pos+6])[0]
    return pos
pos = members(pos, False); members(pos, True)
os.makedirs(os.path.join(out, 'android/widget'), exist_ok=True)
open(os.path.join(out, 'android/widget/PopupWindow.class'), 'wb').write(b)
