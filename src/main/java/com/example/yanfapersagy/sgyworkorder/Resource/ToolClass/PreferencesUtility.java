/*
 * Wraps the app's default SharedPreferences in a lazily created singleton and adds a pair of
 * static helpers that store one string in a private file. Typed getters and setters read and write
 * fixed keys or caller-given keys, with empty, zero or false defaults when nothing is stored.
 * Every setter commits through apply(), which writes in the background. String-set entries are
 * always copied before they are changed and written back whole. saveObject and readObject use Java
 * serialization in the app's private files and do not touch the preferences.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 本地缓存的操作。
 */
public class PreferencesUtility {

    private static final String EMAIL = "email";
    public static final String START_PAGE_INDEX = "start_page_index";

    public static final String LOGIN_USERNAME = "loginUsername";
    public static final String LOGIN_PASSWORD = "loginPassword";


    /**
     * Static, so every instance shares it, and each constructor call replaces it.
     */
    private static SharedPreferences mPreferences;
    private static PreferencesUtility sInstance;

    public PreferencesUtility(final Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Stores the application context so the singleton holds no reference to an activity.
     */
    public static PreferencesUtility getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesUtility(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The caller must unregister the listener on the same preferences when it is no longer needed.
     */
    public void setOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * @return The last page index the user was on.
     */
    public int getStartPageIndex() {
        return mPreferences.getInt(START_PAGE_INDEX, 0);
    }

    /**
     * @param index The last page index the user was on.
     */
    public void setStartPageIndex(final int index) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(START_PAGE_INDEX, index);
        editor.apply();
    }

    /**
     * @return The saved login user name.
     */
    public String getLoginUsername() {
        return mPreferences.getString(LOGIN_USERNAME, "");
    }

    /**
     * @param loginUsername The login user name to save.
     */
    public void setLoginUsername(final String loginUsername) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(LOGIN_USERNAME, loginUsername);
        editor.apply();
    }

    /**
     * @return The saved login password.
     */
    public String getLoginPassword() {
        return mPreferences.getString(LOGIN_PASSWORD, "");
    }

    /**
     * @param loginPassword The login password to save.
     */
    public void setLoginPassword(final String loginPassword) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(LOGIN_PASSWORD, loginPassword);
        editor.apply();
    }

    /**
     * @return The saved e-mail address.
     */
    public String getEmail() {
        return mPreferences.getString(EMAIL, "");
    }

    /**
     * @param strContent The e-mail address to save.
     */
    public void setEmail(final String strContent) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(EMAIL, strContent);
        editor.apply();
    }

    /**
     * 用于收藏夹的添加查找
     * @param mark 传入标记
     * @return 保存的字符串，没有时为空串
     */
    public String getSomething(String mark) {
        return mPreferences.getString(mark, "");
    }

    /**
     * 用于收藏夹的收藏匹配显示。
     * @param mark 表名
     * @return 保存的集合的副本
     */
    public Set<String> getCollection(String mark) {
        // The set returned by getStringSet must not be modified, so a copy is returned. A missing
        // key gives an empty set.
        return new HashSet<>(mPreferences.getStringSet(mark, new HashSet<>()));
    }

    public void setSomething(String mark, String something) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(mark, something);
        editor.apply();
    }

    /**
     * 给集合里添加数据，并自动保存。
     * @param mark 传入标记
     * @param something 传入要添加的数据。
     */
    public void setElementToSet(String mark, String something) {
        // Works on a copy and writes the whole set back, so the stored set is replaced rather than
        // edited in place. Adding a value that is already present leaves the stored content
        // unchanged.
        Set<String> set = getCollection(mark);
        set.add(something);
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putStringSet(mark, set);
        editor.apply();
    }

    /**
     * 用于删除时
     * */
    public void setSetToSet(String mark, Set<String> set) {
        // The given set replaces the stored one whole. Callers remove entries from a getCollection
        // copy and pass it here.
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putStringSet(mark, set);
        editor.apply();
    }

    public boolean getBoolean(String mark) {
        return mPreferences.getBoolean(mark, false);
    }

    public void setBoolean(String mark, boolean something) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(mark, something);
        editor.apply();
    }


    /**
     * @param fileName 创建的文件名
     * @param strObject 需要存入的值
     * @return 是否存储成功
     */
    public static boolean saveObject(String fileName, String strObject) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any existing file with the same name.
            fos = MyApplication.getSelf().openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            // The string is written as a serialized Java object, so it can only be read back by
            // readObject and not as plain text.
            oos.writeObject(strObject);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                oos.close();
            } catch (Exception ignored) {}
            try {
                fos.close();
            } catch (Exception ignored) {}
        }
    }

    /**
     * @param fileName 文件名
     * @return 返回需要读取字符串的值
     */
    public static String readObject(String fileName)  {
        // Returns null when the file does not exist or when reading or the String cast fails. Only
        // the missing-file case is silent.
        FileInputStream fis = null;
        ObjectInputStream ois = null;

        try {
            fis = MyApplication.getSelf().openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            return (String) ois.readObject();
        } catch (FileNotFoundException e) {
            // 文件不存在时直接返回 null
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭资源
            try {
                ois.close();
            } catch (Exception ignored) {}
            try {
                fis.close();
            } catch (Exception ignored) {}
        }
        return null;
    }
}
