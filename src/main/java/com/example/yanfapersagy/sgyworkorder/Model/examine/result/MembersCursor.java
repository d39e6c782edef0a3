/*
 * Writes Members rows with one collect call per put, using property ids cached from Members_;
 * there are no relations to save first.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MembersCursor extends Cursor<Members> {
private static final Members_.MembersIdGetter ID_GETTER = Members_.__ID_GETTER;

private static final int __ID_roleCode = Members_.roleCode.id;
private static final int __ID_personId = Members_.personId.id;
private static final int __ID_personName = Members_.personName.id;
private static final int __ID_positionId = Members_.positionId.id;


public MembersCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Members_.__INSTANCE, boxStore);
        }

@Override
public final long getId(Members entity) {
        return ID_GETTER.getId(entity);
        }

@Override
public final long put(Members entity) {
        String roleCode = entity.roleCode;
        // Each null string gets property id 0, which leaves its slot unused instead of writing a
        // value.
        int __id1 = roleCode != null ? __ID_roleCode : 0;
        String personId = entity.personId;
        int __id2 = personId != null ? __ID_personId : 0;
        String personName = entity.personName;
        int __id3 = personName != null ? __ID_personName : 0;
        String positionId = entity.positionId;
        int __id4 = positionId != null ? __ID_positionId : 0;

        // The call takes four id and string pairs, matching the four strings; FIRST together with
        // COMPLETE means this single call carries the whole row. The returned id is copied back so
        // that later puts of the same object update this row.
        long __assignedId = collect400000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, roleCode, __id2, personId, __id3, personName, __id4, positionId);
        entity.id = __assignedId;

        return __assignedId;
        }


static final class Factory implements CursorFactory<Members> {
@Override
public Cursor<Members> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new MembersCursor(tx, cursor, boxStore);
        }
        }
        }
