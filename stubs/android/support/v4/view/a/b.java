// Replacement for the support library's accessibility node-info wrapper under its obfuscated name
// (no served package holds it): the type that c's static methods return.
package android.support.v4.view.a;

public class b {
}
