/*
 * Builds a vector icon named Filled.Call once, on the first request. It stores the icon in a
 * static field, so later calls return that same object without rebuilding the path.
 */
package unnamed;

public abstract class CallIcon {
   private static qv5 _callIcon;

   public static final qv5 createCallIcon(zt5.a icons) {
      qv5 cached = _callIcon;
      // When the static field is already set, the builder is skipped and the stored icon is
      // returned.
      if (cached != null) {
         return cached;
      } else {
         // The default size and the viewport are both 24, so the path coordinates below are in a 0
         // to 24 space.
         qv5.a iconBuilder = new qv5.a("Filled.Call", k94.j(24.0F), k94.j(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
         int pathFillType = y4c.a();
         lpa solidColor = new lpa(ni2.b.a(), null);
         int strokeLineCap = mxa.a.a();
         int strokeLineJoin = nxa.a.a();
         // Outline of the handset
         nm8 path = new nm8();
         path.j(20.01F, 15.38F);
         path.d(-1.23F, 0.0F, -2.42F, -0.2F, -3.53F, -0.56F);
         path.d(-0.35F, -0.12F, -0.74F, -0.03F, -1.01F, 0.24F);
         path.i(-1.57F, 1.97F);
         path.d(-2.83F, -1.35F, -5.48F, -3.9F, -6.89F, -6.83F);
         path.i(1.95F, -1.66F);
         path.d(0.27F, -0.28F, 0.35F, -0.67F, 0.24F, -1.02F);
         path.d(-0.37F, -1.11F, -0.56F, -2.3F, -0.56F, -3.53F);
         path.d(0.0F, -0.54F, -0.45F, -0.99F, -0.99F, -0.99F);
         path.f(4.19F);
         path.c(3.65F, 3.0F, 3.0F, 3.24F, 3.0F, 3.99F);
         path.c(3.0F, 13.28F, 10.73F, 21.0F, 20.01F, 21.0F);
         path.d(0.71F, 0.0F, 0.99F, -0.63F, 0.99F, -1.18F);
         path.o(-3.45F);
         path.d(0.0F, -0.54F, -0.45F, -0.99F, -0.99F, -0.99F);
         path.b();
         // The path, fill type, solid colour, stroke cap and stroke join gathered above go into
         // one builder call. The icon is stored before it is returned, so the next call takes the
         // cached branch.
         cached = qv5.a.d(iconBuilder, path.e(), pathFillType, "", solidColor, 1.0F, null, 1.0F, 1.0F, strokeLineCap, strokeLineJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
         _callIcon = cached;
         return cached;
      }
   }
}
