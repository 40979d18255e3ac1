/*
 * Holds one motion event's snapshot of up to 20 pointers, filled by the static set method and read
 * by the gesture code and MultiTouchView. Center and axis spans come from the first two pointers
 * only. Span and angle are computed on first request and cached until the next set clears their
 * valid flags.
 */
package com.braverix.love.photo.frames;

public final class PointerState {
   // trigger state
   boolean isDown, isMultiTouch;
   // where did it hit
   float[] xs=new float[20];
   /**
    * These are parallel arrays sized from xs. set writes numPoints entries, so more than 20
    * pointers throws ArrayIndexOutOfBoundsException.
    */
   float[] ys=new float[xs.length];
   float[] pressures=new float[xs.length];
   
   int pointerIds[]=new int[xs.length];
   
   float centerX, centerY, spanX, spanY;
   long eventTime;
   // cache section
   boolean spanValid, angleValid, spanSquaredValid;
   private float cachedSpan, cachedSpanSquared, cachedAngle;

   // action is not used
   static void set(PointerState state, int numPoints, float[] x, float[] y,
         float[] pressure, int[] ids, int action, boolean isDown, long eventTime) {
      state.eventTime = eventTime;
      for (int i = 0; i < numPoints; i++) {
         state.xs[i] = x[i];
         state.ys[i] = y[i];
         state.pressures[i] = pressure[i];
         state.pointerIds[i] = ids[i];
      }
      state.isDown = isDown;
      // Two or more pointers count as multitouch. With one pointer, the center is that pointer and
      // both spans are 0.
      state.isMultiTouch = numPoints >= 2;
      if (state.isMultiTouch) {
         state.centerX = (x[0] + x[1]) * 0.5f;
         state.centerY = (y[0] + y[1]) * 0.5f;
         state.spanX = Math.abs(x[1] - x[0]);
         state.spanY = Math.abs(y[1] - y[0]);
      } else {
         state.centerX = x[0];
         state.centerY = y[0];
         state.spanY = 0;
         state.spanX = 0;
      }
      // Clearing the flags makes getSpan and getAngle recompute from the new coordinates.
      state.angleValid = false;
      state.spanValid = false;
      state.spanSquaredValid = false;
   }
   
   public final boolean isMultiTouch() {
      return isMultiTouch;
   }

   public final float getSpanX() {
      return isMultiTouch?spanX:0;
   }

   public final float getSpanY() {
     return isMultiTouch?spanY:0;
   }
   
   public final float getSpan() {
      if (!spanValid) {
         if (!isMultiTouch) {
            cachedSpan = 0;
         } else {
            if (!spanSquaredValid) {
               // squared span, cached
               cachedSpanSquared = isMultiTouch?spanX*spanX+spanY*spanY:0;
               spanSquaredValid = true;
            }
            // integer square root in fixed point, 1/16 precision
            float out = 0;
            if (cachedSpanSquared!=0) {
               // Scales by 256 (16 squared) so the integer root comes out in sixteenths. For
               // example, span squared 25 gives val 6400, root 80, and 80 / 16 = 5.0.
               int val = (int) (cachedSpanSquared * 256f);
               int shift = 15;
               int root = 0;
               int bit = 32768;
               // Bitwise square root: each bit from 2^15 down is added to root when val still
               // covers (2·root+bit)·bit, which is the growth of root squared. Products above
               // Integer.MAX_VALUE saturate in the cast, which limits the root to about 2896 px.
               do {
                  int temp = ((root << 1) + bit) << shift--;
                  if (val >= temp) {
                     root += bit;
                     val -= temp;
                  }
               } while ((bit >>= 1) > 0);
               out = root / 16f;
            }
            cachedSpan = out;
            // Truncation can leave the root below the larger axis span, and the true span is never
            // smaller than either axis, so the maximum is taken.
            if (cachedSpan < spanX)
               cachedSpan = spanX;
            if (cachedSpan < spanY)
               cachedSpan = spanY;
         }
         spanValid = true;
      }
      return cachedSpan;
   }

   public final float getAngle() {
      if (!angleValid) {
         if (!isMultiTouch) {
            cachedAngle = 0;
         } else
            cachedAngle = (float)Math.atan2(ys[1] - ys[0],xs[1] - xs[0]);
         angleValid = true;
      }
      return cachedAngle;
   }
   public final float getCenterX() {
      return centerX;
   }
   public final float getCenterY() {
      return centerY;
   }
   public final boolean isDown() {
      return isDown;
   }
   public final long getEventTime() {
      return eventTime;
   }
}
