/*
 * Wraps a platform object in field a, which the default constructor gets from a ProviderImpl
 * picked once by API level in the static initializer. On API 16 and up the chosen impl builds an
 * anonymous Bridge whose methods call this class's static methods, then passes it to d.a or e.a.
 * Below 16 the stub yields null, so a is null. The static methods here only return null or false,
 * so every bridge callback ends with false or null.
 */
package android.support.v4.view.a;

import android.os.Build;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

public final class c
{
  /**
   * Set once in the static initializer and shared by every instance; only the default constructor
   * reads it.
   */
  private static ProviderImpl b;
  public static final int HOST_VIEW_ID = -1;
  public final Object a;
  
  // Pick the implementation that matches the platform API level
  static
  {
    // Checked newest first: API 19 and up gets KitKatImpl, 16 to 18 gets JellyBeanImpl, and below 16
    // StubImpl returns null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      b = new KitKatImpl();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      b = new JellyBeanImpl();
    } else {
      b = new StubImpl();
    }
  }
  
  /**
   * The static initializer has already set b, so this never finds it unset; below API 16 the stub
   * leaves a null.
   */
  public c()
  {
    a = b.a(this);
  }
  
  /**
   * Stores the given object as is, null included, skipping the provider.
   */
  public c(Object info)
  {
    this.a = info;
  }
  
  public static AccessibilityNodeInfoCompat a()
  {
    return null;
  }
  
  public static boolean b()
  {
    return false;
  }
  
  public static List<AccessibilityNodeInfoCompat> c()
  {
    return null;
  }
  
  public static AccessibilityNodeInfoCompat d()
  {
    return null;
  }
  
  static class StubImpl
    implements c.ProviderImpl
  {
    public Object a(c owner)
    {
      return null;
    }
  }
  
  private static final class JellyBeanImpl
    extends c.StubImpl
  {
    public Object a(final c owner)
    {
      android.support.v4.view.a.d.Bridge callback = new android.support.v4.view.a.d.Bridge()
      {
        public boolean a()
        {
          return c.b();
        }
        
        // The result of c() is dropped and null is returned, so this callback always yields null.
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
      };
      return android.support.v4.view.a.d.a(callback);
    }
  }
  
  private static final class KitKatImpl
    extends c.StubImpl
  {
    public Object a(final c owner)
    {
      e.Bridge callback = new e.Bridge()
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
        
        public Object d()
        {
          c.d();
          return null;
        }
      };
      return e.a(callback);
    }
  }
  
  /**
   * The single factory method takes the owning instance so anonymous bridges can refer to it; the
   * shown bridges never use it.
   */
  static abstract interface ProviderImpl
  {
    public abstract Object a(c owner);
  }
}
