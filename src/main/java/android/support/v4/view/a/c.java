package android.support.v4.view.a;

import android.os.Build;

import java.util.List;

/**
 * Wraps a platform object held in a. The static b is picked once per process by API level and
 * builds that object.
 */
public final class c
{
  private static a_2 b;
  public static final int HOST_VIEW_ID = -1;
  public final Object a;
  
  // Pick the implementation that matches the platform API level
  static
  {
    // Checked newest first: API 19 and up gets c_2, 16 to 18 gets b, and below 16 d returns null.
    if (Build.VERSION.SDK_INT >= 19) {
      b = new c_2();
    } else if (Build.VERSION.SDK_INT >= 16) {
      b = new b();
    } else {
      b = new d();
    }
  }
  
  /**
   * On API 16 and up, a is the object built around the callbacks; below 16 it stays null.
   */
  public c()
  {
    a = b.a(this);
  }
  
  /**
   * Wraps an existing object without going through b.
   */
  public c(Object info)
  {
    this.a = info;
  }
  
  public static android.support.v4.view.a.b a()
  {
    return null;
  }
  
  public static boolean b()
  {
    return false;
  }
  
  public static List<android.support.v4.view.a.b> c()
  {
    return null;
  }
  
  public static android.support.v4.view.a.b d()
  {
    return null;
  }
  
  static class d
    implements c.a_2
  {
    public Object a(c owner)
    {
      return null;
    }
  }
  
  private static final class b
    extends c.d
  {
    public Object a(final c owner)
    {
      android.support.v4.view.a.d.a_2 callback = new android.support.v4.view.a.d.a_2()
      {
        public boolean a()
        {
          return c.b();
        }
        
        public List<Object> b()
        {
          // The result of c.c() is dropped, so this callback always returns null.
          c.c();
          return null;
        }
        
        public Object c()
        {
          c.a();
          return null;
        }
      };
      return android.support.v4.view.a.d.a(callback);
    }
  }
  
  private static final class c_2
    extends c.d
  {
    public Object a(final c owner)
    {
      e.a_2 callback = new e.a_2()
      {
        public boolean a()
        {
          return c.b();
        }
        
        public List<Object> b()
        {
          c.c();
          return null;
        }
        
        public Object c()
        {
          c.a();
          return null;
        }
        
        // Only the API 19 callback has this fourth method.
        public Object d()
        {
          c.d();
          return null;
        }
      };
      return e.a(callback);
    }
  }
  
  static abstract interface a_2
  {
    public abstract Object a(c owner);
  }
}
