/*
 * Reads and writes simple values in the private preferences file "share_data". putValue and
 * getValue choose the typed accessor from the runtime type of the value or the default, and every
 * write goes through EditorCompat.applyChanges.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {

  public static Object getValue(Context context, String key, Object defaultObject) {
    SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    // The default's type picks the getter, so a key must be read with the same type it was written
    // with; a null default or an unsupported type returns null without reading.
    if (defaultObject instanceof String) {
      return sp.getString(key, (String) defaultObject);
    } else if (defaultObject instanceof Integer) {
      return sp.getInt(key, (Integer) defaultObject);
    } else if (defaultObject instanceof Boolean) {
      return sp.getBoolean(key, (Boolean) defaultObject);
    } else if (defaultObject instanceof Float) {
      return sp.getFloat(key, (Float) defaultObject);
    } else if (defaultObject instanceof Long) {
      return sp.getLong(key, (Long) defaultObject);
    } else {
      return null;
    }
  }

  /**
   * A missing key gives false here and "" in getString.
   */
  public static Boolean getBoolean(Context context, String key){
    SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    return sp.getBoolean(key,false);
  }

  public static String getString(Context context, String key){
    SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    return sp.getString(key,"");
  }

  public static void putValue(Context context, String key, Object object) {
    SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    Editor editor = sp.edit();
    if (object instanceof String) {
      editor.putString(key, (String) object);
    } else if (object instanceof Integer) {
      editor.putInt(key, (Integer) object);
    } else if (object instanceof Boolean) {
      editor.putBoolean(key, (Boolean) object);
    } else if (object instanceof Float) {
      editor.putFloat(key, (Float) object);
    } else if (object instanceof Long) {
      editor.putLong(key, (Long) object);
    } else {
      // Any other type is stored as its toString text and can be read back only with a String
      // default; a null object fails here.
      editor.putString(key, object.toString());
    }
    EditorCompat.applyChanges(editor);
  }

  public static void remove(Context context, String key) {
    SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    Editor editor = sp.edit();
    editor.remove(key);
    EditorCompat.applyChanges(editor);
  }

  public static class EditorCompat {

    /**
     * Looked up once when EditorCompat loads; null means apply is not available.
     */
    public static final Method applyMethod = findApplyMethod();

    public static Method findApplyMethod() {
      try {
        return Editor.class.getMethod("apply");
      } catch (NoSuchMethodException unused) {
        // fall through
      }
      return null;
    }

    /**
     * Uses the asynchronous apply when the reflective call succeeds. If apply was not found, or
     * its invocation throws one of the caught exceptions, it falls back to a synchronous commit
     * followed by a "sync" command.
     */
    public static void applyChanges(final Editor editor) {
      try {
        if (applyMethod != null) {
          applyMethod.invoke(editor);
          return;
        }
      } catch (InvocationTargetException unused) {
        // fall through
      } catch (IllegalAccessException unused) {
        // fall through
      } catch (IllegalArgumentException unused) {
        // fall through
      }
      editor.commit();
      try {
        // A failure to start the command is only printed and is not reported to the caller.
        Runtime.getRuntime().exec("sync");
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
