/*
 * Locates a QR code in a binary image and samples its module grid. detect takes the optional point
 * callback from the hints and finds three finder patterns with gw4. processFinderPatternInfo then
 * estimates the module size and grid dimension, searches for an alignment pattern when the
 * provisional version has any, and builds a perspective transform from ideal grid points to image
 * points. The grid sampled through that transform is returned in an n44 with the pattern points
 * used.
 */
package unnamed;

import java.util.Map;

public class QrCodeDetector {
   private final tu1 image;
   /**
    * Set again on each detect call and null when hints are null or lack the key. It is passed to
    * both the finder and the alignment search.
    */
   private vm9 resultPointCallback;

   public QrCodeDetector(tu1 image) {
      this.image = image;
   }

   /**
    * Averages the module size measured along the top edge and along the left edge.
    */
   protected final float calculateAverageModuleSize(um9 topLeft, um9 topRight, um9 bottomLeft) {
      return (this.calculateModuleSize(topLeft, topRight) + this.calculateModuleSize(topLeft, bottomLeft)) / 2.0F;
   }

   private float calculateModuleSize(um9 topLeft, um9 topRight) {
      float a = this.sizeOfBlackWhiteBlackRunBothWays((int)topLeft.c(), (int)topLeft.d(), (int)topRight.c(), (int)topRight.d());
      float b = this.sizeOfBlackWhiteBlackRunBothWays((int)topRight.c(), (int)topRight.d(), (int)topLeft.c(), (int)topLeft.d());
      // Each measurement is taken as 7 modules wide. For example, a = 70 and b = 84 give 154 / 14
      // = 11, while a = 70 with b = NaN gives 10.
      return Float.isNaN(a) ? b / 7.0F : (Float.isNaN(b) ? a / 7.0F : (a + b) / 14.0F);
   }

   private static int computeDimension(um9 topLeft, um9 topRight, um9 bottomLeft, float moduleSize) {
      // Example: centres 210 and 220 px apart with module size 10 give 21 and 22. Then 43 / 2 + 7
      // = 28, and 28 & 3 = 0, so the result is bumped to 29.
      int tltrCentersDimension = fd7.c(um9.b(topLeft, topRight) / moduleSize);
      int tlblCentersDimension = fd7.c(um9.b(topLeft, bottomLeft) / moduleSize);
      int dimension = (tltrCentersDimension + tlblCentersDimension) / 2 + 7;
      // Snap to a size that is 1 modulo 4
      switch (dimension & 3) {
         case 0:
            ++dimension;
            break;
         case 2:
            --dimension;
            break;
         case 3:
            dimension -= 2;
            break;
         // A remainder of 1 is kept as it is.
         default:
            break;
      }

      return dimension;
   }

   public final n44 detect(Map hints) throws c65, o58 {
      this.resultPointCallback = hints == null ? null : (vm9)hints.get(jq3.NEED_RESULT_POINT_CALLBACK);
      gw4 finder = new gw4(this.image, this.resultPointCallback);
      hw4 info = finder.g(hints);
      return this.processFinderPatternInfo(info);
   }

   protected final qt0 findAlignmentInRegion(float overallEstModuleSize, int estAlignmentX, int estAlignmentY, float allowanceFactor) throws o58 {
      // The search half-width is the factor times the module size; for example, module 4 and
      // factor 8 give 32 px on each side.
      int allowance = (int)(allowanceFactor * overallEstModuleSize);
      int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
      int alignmentAreaRightX = Math.min(this.image.l() - 1, estAlignmentX + allowance);
      // A region less than 3 modules wide or tall after clipping to the image fails with o58,
      // which lets the caller try a larger factor.
      if ((float)(alignmentAreaRightX - alignmentAreaLeftX) < overallEstModuleSize * 3.0F) {
         throw o58.a();
      } else {
         int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
         int alignmentAreaBottomY = Math.min(this.image.i() - 1, estAlignmentY + allowance);
         if ((float)(alignmentAreaBottomY - alignmentAreaTopY) < overallEstModuleSize * 3.0F) {
            throw o58.a();
         } else {
            rt0 atf = new rt0(this.image, alignmentAreaLeftX, alignmentAreaTopY, alignmentAreaRightX - alignmentAreaLeftX, alignmentAreaBottomY - alignmentAreaTopY, overallEstModuleSize, this.resultPointCallback);
            return atf.c();
         }
      }
   }

   protected final n44 processFinderPatternInfo(hw4 info) throws c65, o58 {
      um9 topLeft = info.b();
      um9 topRight = info.c();
      um9 bottomLeft = info.a();
      float moduleSize = this.calculateAverageModuleSize(topLeft, topRight, bottomLeft);
      // A module size under one pixel is rejected before any grid work.
      if (moduleSize < 1.0F) {
         throw o58.a();
      } else {
         int dimension = computeDimension(topLeft, topRight, bottomLeft, moduleSize);
         i6c provisionalVersion = i6c.g(dimension);
         int modulesBetweenFPCenters = provisionalVersion.e() - 7;
         qt0 alignmentPattern = null;
         // The alignment search runs only when d() is non-empty; otherwise alignmentPattern stays
         // null.
         if (provisionalVersion.d().length > 0) {
            // The estimate is topLeft plus the factor times the sum of both edge vectors. For
            // example, modulesBetweenFPCenters = 18 gives 1 - 3/18 ≈ 0.833.
            float correctionToTopLeft = 1.0F - 3.0F / (float)modulesBetweenFPCenters;
            int estAlignmentX = (int)(topLeft.c() + correctionToTopLeft * (topRight.c() - topLeft.c() + bottomLeft.c() - topLeft.c()));
            int estAlignmentY = (int)(topLeft.d() + correctionToTopLeft * (topRight.d() - topLeft.d() + bottomLeft.d() - topLeft.d()));

            // Search ever larger regions until an alignment pattern is found
            for(int i = 4; i <= 16; i <<= 1) {
               // Factors 4, 8 and 16 are tried in turn. o58 from a small region is swallowed; if
               // all three fail, the transform falls back to the three finder points.
               try {
                  alignmentPattern = this.findAlignmentInRegion(moduleSize, estAlignmentX, estAlignmentY, (float)i);
                  break;
               } catch (o58 notFound) {
                  // try the next, larger region
               }
            }
         }

         yq8 transform = createTransform(topLeft, topRight, bottomLeft, alignmentPattern, dimension);
         tu1 bits = sampleGrid(this.image, transform, dimension);
         um9[] points;
         // The point order is bottomLeft, topLeft, topRight, with the alignment pattern appended
         // only when one was found.
         if (alignmentPattern == null) {
            points = new um9[]{bottomLeft, topLeft, topRight};
         } else {
            points = new um9[]{bottomLeft, topLeft, topRight, alignmentPattern};
         }

         return new n44(bits, points);
      }
   }

   private static tu1 sampleGrid(tu1 image, yq8 transform, int dimension) {
      return cl5.b().d(image, dimension, dimension, transform);
   }

   private static yq8 createTransform(um9 topLeft, um9 topRight, um9 bottomLeft, um9 alignmentPattern, int dimension) {
      // Finder centres sit 3.5 modules in from the edges; for example, dimension 29 gives 25.5,
      // and the alignment target is 3 modules further in at 22.5.
      float modulesBetweenFPCenters = (float)dimension - 3.5F;
      float bottomRightX;
      float bottomRightY;
      float sourceBottomRightAlignmentX;
      float sourceBottomRightAlignmentY;
      if (alignmentPattern != null) {
         bottomRightX = alignmentPattern.c();
         bottomRightY = alignmentPattern.d();
         sourceBottomRightAlignmentX = modulesBetweenFPCenters - 3.0F;
         sourceBottomRightAlignmentY = sourceBottomRightAlignmentX;
      } else {
         // Without an alignment pattern, the fourth corner completes the parallelogram: topRight -
         // topLeft + bottomLeft.
         bottomRightX = topRight.c() - topLeft.c() + bottomLeft.c();
         bottomRightY = topRight.d() - topLeft.d() + bottomLeft.d();
         sourceBottomRightAlignmentY = sourceBottomRightAlignmentX = modulesBetweenFPCenters;
      }

      // Four ideal grid points (top-left, top-right, bottom-right or alignment, bottom-left) are
      // mapped in order to the four matching image points.
      return yq8.b(3.5F, 3.5F, modulesBetweenFPCenters, 3.5F, sourceBottomRightAlignmentX, sourceBottomRightAlignmentY, 3.5F, modulesBetweenFPCenters, topLeft.c(), topLeft.d(), topRight.c(), topRight.d(), bottomRightX, bottomRightY, bottomLeft.c(), bottomLeft.d());
   }

   private float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
      // Walk along the major axis so the line has no gaps
      boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
      if (steep) {
         int temp = fromX;
         fromX = fromY;
         fromY = temp;
         temp = toX;
         toX = toY;
         toY = temp;
      }

      int dx = Math.abs(toX - fromX);
      int dy = Math.abs(toY - fromY);
      // Starting the error at -dx/2 rounds the minor axis to the nearest pixel as the line
      // advances.
      int error = -dx / 2;
      int xstep = fromX < toX ? 1 : -1;
      int ystep = fromY < toY ? 1 : -1;
      // xend is one step past toX, so the end pixel is also tested.
      int xend = toX + xstep;
      int y = fromY;
      // 0: first black run, 1: white run, 2: second black run
      int state = 0;

      for(int x = fromX; x != xend; x += xstep) {
         int realX = steep ? y : x;
         int realY = steep ? x : y;
         // The state advances when the pixel test equals (state == 1): in states 0 and 2 on a
         // false result, and in state 1 on a true one.
         if ((state == 1) == this.image.f(realX, realY)) {
            if (state == 2) {
               // Returns the distance from the start to the pixel that ended the second run.
               return fd7.b(x, y, fromX, fromY);
            }

            ++state;
         }

         error += dy;
         if (error > 0) {
            // The walk stops once the minor axis has reached toY.
            if (y == toY) {
               break;
            }

            y += ystep;
            error -= dx;
         }
      }

      // A line that ends inside the second run counts up to its end point; any earlier state gives
      // NaN, which callers treat as a missing measurement.
      return state == 2 ? fd7.b(xend, toY, fromX, fromY) : Float.NaN;
   }

   private float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
      float result = this.sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);
      // Mirror the line through the start point, clipped to the image
      float scale;
      // Example: fromX 10 and toX 50 mirror to -30, which is clipped to 0 with scale 10 / 40 =
      // 0.25.
      int otherToX = fromX - (toX - fromX);
      if (otherToX < 0) {
         scale = (float)fromX / (float)(fromX - otherToX);
         otherToX = 0;
      } else if (otherToX >= this.image.l()) {
         scale = (float)(this.image.l() - 1 - fromX) / (float)(otherToX - fromX);
         otherToX = this.image.l() - 1;
      } else {
         scale = 1.0F;
      }

      // The Y offset is shrunk by the X scale first, so the mirrored line keeps its direction
      // after clipping.
      int otherToY = (int)((float)fromY - (float)(toY - fromY) * scale);
      if (otherToY < 0) {
         scale = (float)fromY / (float)(fromY - otherToY);
         otherToY = 0;
      } else if (otherToY >= this.image.i()) {
         scale = (float)(this.image.i() - 1 - fromY) / (float)(otherToY - fromY);
         otherToY = this.image.i() - 1;
      } else {
         scale = 1.0F;
      }

      // X is rescaled again by the scale from the Y clip, so both clips shorten the line in the
      // same proportion.
      otherToX = (int)((float)fromX + (float)(otherToX - fromX) * scale);
      result += this.sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);
      // The start pixel was counted twice
      return result - 1.0F;
   }
}
