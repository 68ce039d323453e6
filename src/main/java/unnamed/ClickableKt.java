/*
 * Appends a clickable i4a modifier to a given modifier, combining it with an indication in a way
 * chosen by the indication's type and by whether an interaction source exists. ix5 indications and
 * a null indication go straight into i4a. Other indications are wrapped by ex5.d together with an
 * interaction source: either the one passed in, or one remembered inside a composed modifier when
 * none is passed.
 */
package unnamed;

public abstract class ClickableKt {
   // Fills in defaults for the parameters whose bits are set in mask
   public static qn7 clickableWithIndicationIfNeededWithDefaults(qn7 modifier, boolean enabled, fs7 interactionSource, ax5 indication, boolean interactionSources, vo9 role, ia5 onClick, int mask, Object marker) {
      // Bit 8 resets interactionSources to true and bit 16 resets role to null. For example, mask
      // 24 applies both, and bits such as 1, 2 or 4 change nothing here.
      if ((mask & 8) != 0) {
         interactionSources = true;
      }

      if ((mask & 16) != 0) {
         role = null;
      }

      return clickableWithIndicationIfNeeded(modifier, enabled, interactionSource, indication, interactionSources, role, onClick);
   }

   public static final qn7 clickableWithIndicationIfNeeded(qn7 modifier, final boolean enabled, final fs7 interactionSource, final ax5 indication, boolean interactionSources, vo9 role, ia5 onClick) {
      qn7 indicated;
      // An ix5 indication is handed to i4a itself, so no separate ex5 wrapper is built.
      if (indication instanceof ix5) {
         ix5 nodeFactory = (ix5)indication;
         indicated = new i4a(enabled, interactionSource, nodeFactory, false, interactionSources, role, onClick, null);
      } else {
         if (indication == null) {
            indicated = new i4a(enabled, interactionSource, null, false, interactionSources, role, onClick, null);
         } else if (interactionSource != null) {
            indicated = ex5.d(qn7.a_4, interactionSource, indication).d(new i4a(enabled, interactionSource, null, false, interactionSources, role, onClick, null));
         } else {
            // With no source, the modifier is built during composition so that a source can be
            // remembered and kept across recompositions.
            indicated = w73.d(qn7.a_4, null, new ab5() {
               public final qn7 createModifier(qn7 receiver, x73 composer, int changed) {
                  composer.W(-1525724089);
                  if (a83.j()) {
                     a83.m(-1525724089, changed, -1, "androidx.compose.foundation.clickableWithIndicationIfNeeded.<anonymous> (Clickable.kt:630)");
                  }

                  // Remember an interaction source since none was given
                  Object remembered = composer.D();
                  // The remembered slot holds the sentinel only on first composition, so x76.a is
                  // called once and its result is reused afterwards.
                  if (remembered == x73.a_4.a()) {
                     remembered = x76.a();
                     composer.t(remembered);
                  }

                  fs7 newInteractionSource = (fs7)remembered;
                  qn7 result = ex5.d(qn7.a_4, newInteractionSource, indication).d(new i4a(enabled, newInteractionSource, null, false, interactionSources, role, onClick, null));
                  if (a83.j()) {
                     a83.l();
                  }

                  composer.Q();
                  return result;
               }

               @Override
               public Object invoke(Object p1, Object p2, Object p3) {
                  return this.createModifier((qn7)p1, (x73)p2, ((Number)p3).intValue());
               }
            }, 1, null);
         }
      }

      // The chosen modifier goes after the caller's modifier, not in place of it.
      return modifier.d(indicated);
   }
}
