/*
 * Builds the styled character sequence and an ij6 paragraph for one text and text style. In the
 * constructor, the paint receives the style, the spans get an optional whole-text style span in
 * front, and k31.a then builds the sequence. Typefaces are resolved through a lambda back into
 * this object, which keeps changeable results in a linked fyb chain so a() can later report that
 * layout may need redoing. The min and max intrinsic widths come from the paragraph.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public final class TextLayout implements fl8 {
   private final List placeholders;
   private final o35.b fontFamilyResolver;
   private final r14 density;
   private final boolean includeFontPadding;
   private final d61 textPaint;
   private final int typefaceStyle;
   // -1 until computed, then 0 for single-line and 1 for multi-line text
   private int multiLineCache;
   /**
    * Head of a chain: each resolution that is not kyb.a adds a new fyb linking to the previous
    * head.
    */
   private fyb typefaceHolder;
   private final CharSequence charSequence;
   private final ij6 paragraph;

   private final String text;

   private final zkb textStyle;

   private final List spans;
   /**
    * Fixed at construction; a() compares it with the current vh4 value later.
    */
   private final boolean useFallbackFont;

   public TextLayout(String text, zkb textStyle, List spans, List placeholders, o35.b fontFamilyResolver, r14 density, boolean includeFontPadding) {
      this.text = text;
      this.textStyle = textStyle;
      this.spans = spans;
      this.placeholders = placeholders;
      this.fontFamilyResolver = fontFamilyResolver;
      this.density = density;
      this.includeFontPadding = includeFontPadding;
      this.textPaint = new d61(1, density.b());
      // The vh4 value is read only when gl8.b accepts the style; otherwise the flag is false.
      this.useFallbackFont = !gl8.b(textStyle) ? false : ((Boolean)vh4.a.a().getValue()).booleanValue();
      this.typefaceStyle = gl8.d(textStyle.B(), textStyle.u());
      this.multiLineCache = -1;
      // The lambda captures this, so typeface resolution during construction can set
      // typefaceHolder before the constructor ends.
      bb5 typefaceResolver = (fontFamily, fontWeight, fontStyle, fontSynthesis) -> resolveTypeface(this, (o35)fontFamily, (l45)fontWeight, (j45)fontStyle, (k45)fontSynthesis);
      bkb.e(this.textPaint, textStyle.E());
      hqa baseStyle = textStyle.M();
      int spanCount = spans.size();
      int index = 0;

      // Look for the first span whose style is an hqa
      Object firstStyleSpan;
      // Only whether some span holds an hqa is passed on below; the span found is not used
      // otherwise.
      while(true) {
         if (index >= spanCount) {
            firstStyleSpan = null;
            break;
         }

         firstStyleSpan = spans.get(index);
         if (((va1.d)firstStyleSpan).g() instanceof hqa) {
            break;
         }

         ++index;
      }

      hqa platformStyle = bkb.a(this.textPaint, baseStyle, typefaceResolver, density, firstStyleSpan != null);
      List finalSpans = this.spans;
      if (platformStyle != null) {
         // Prepend a span covering the whole text with the remaining style
         int newSize = this.spans.size() + 1;
         ArrayList expanded = new ArrayList(newSize);

         // For example, spans [A, B] become [whole-text span, A, B]; the new span runs from 0 to
         // the text length.
         for(int i = 0; i < newSize; ++i) {
            expanded.add(i == 0 ? new va1.d(platformStyle, 0, this.text.length()) : (va1.d)this.spans.get(i - 1));
         }

         finalSpans = expanded;
      }

      // The text size is read from textPaint after bkb.e and bkb.a have been applied to it.
      this.charSequence = k31.a(this.text, this.textPaint.getTextSize(), this.textStyle, finalSpans, this.placeholders, this.density, typefaceResolver, this.useFallbackFont, this.includeFontPadding, this.isMultiLine());
      this.paragraph = new ij6(this.charSequence, this.textPaint, this.typefaceStyle);
   }

   public final boolean isMultiLine() {
      if (this.multiLineCache == -1) {
         // Texts longer than 512 characters give 1. Shorter ones give 0 unless qwa.Y returns true
         // for '\n'; for example, 100 characters with no newline give 0.
         this.multiLineCache = this.text.length() <= 512 && !qwa.Y(this.text, '\n', false, 2, null) ? 0 : 1;
      }

      return this.multiLineCache == 1;
   }

   // Whether the resolved typefaces may need to be recomputed
   @Override
   public boolean a() {
      // True when the newest fyb reports b(). Otherwise it is true only if no fallback font was
      // chosen at construction, gl8.b accepts the style and vh4 now yields true.
      fyb holder = this.typefaceHolder;
      if (holder != null ? holder.b() : false) {
         return true;
      } else {
         return !this.useFallbackFont && gl8.b(this.textStyle) ? ((Boolean)vh4.a.a().getValue()).booleanValue() : false;
      }
   }

   public final CharSequence getText() {
      return this.charSequence;
   }

   public final ij6 getParagraph() {
      return this.paragraph;
   }

   // Minimum intrinsic width
   @Override
   public float c() {
      return this.paragraph.g();
   }

   // Maximum intrinsic width
   @Override
   public float e() {
      return this.paragraph.h();
   }

   public final r14 getDensity() {
      return this.density;
   }

   public final boolean getIncludeFontPadding() {
      return this.includeFontPadding;
   }

   public final zkb getTextStyle() {
      return this.textStyle;
   }

   public final int getTypefaceStyle() {
      return this.typefaceStyle;
   }

   public final d61 getTextPaint() {
      return this.textPaint;
   }

   /**
    * A kyb.a result is returned directly and not remembered; any other result is pushed onto
    * typefaceHolder, and the head's typeface is returned.
    */
   public static Typeface resolveTypeface(TextLayout layout, o35 fontFamily, l45 fontWeight, j45 fontStyle, k45 fontSynthesis) {
      eta result = layout.fontFamilyResolver.a(fontFamily, fontWeight, fontStyle.i(), fontSynthesis.k());
      if (!(result instanceof kyb.a)) {
         // Results that may still change are remembered in typefaceHolder
         layout.typefaceHolder = new fyb(result, layout.typefaceHolder);
         return layout.typefaceHolder.a();
      } else {
         return (Typeface)((kyb.a)result).getValue();
      }
   }
}
