/*
 * Carries a position, scales and rotation, with flags that say which parts are active. Getters
 * return neutral values for inactive parts: scale 1 and rotation 0. Both setters replace a zero
 * scale with 1.0.
 */
package com.braverix.love.photo.frames;

public final class TransformState {
   // transform data
   boolean hasScaleX, hasScale, hasRotation;
   float x, y, 
         scaleX, scaleY, scaleSpan,
         rotation;
   public final float getX() {
      return x;
   }
   /**
    * Leaves the has-flags as they were, so earlier flags still decide what the getters report.
    */
   protected final void setTransform(float x, float y, float scaleX,
         float scaleY, float scaleSpan, float rotation) {
      this.x = x;
      this.y = y;
      this.scaleX = scaleX != 0 ? scaleX : 1.0f;
      this.scaleY = scaleY != 0 ? scaleY : 1.0f;
      this.scaleSpan = scaleSpan != 0 ? scaleSpan : 1.0f;
      this.rotation = rotation;
   }
   
   /**
    * MultiTouchView fills this with the photo's single scale as scaleX and bit flags from its
    * touch mode.
    */
   public final void setTransformWithFlags(
           float x, float y, boolean useScaleX, float scaleX, boolean 
           useScaleSpan, float scaleY, float scaleSpan, boolean useRotation,
           float rotation) {
           this.x = x;
           this.y = y;
           this.hasScaleX = useScaleX;
           this.scaleX = scaleX != 0 ? scaleX : 1.0f;
           this.hasScale = useScaleSpan;
           this.scaleY = scaleY != 0 ? scaleY : 1.0f;
           this.scaleSpan = scaleSpan != 0 ? scaleSpan : 1.0f;
           this.hasRotation = useRotation;
           this.rotation = rotation;
      }

   public final float getY() {
      return y;
   }
   public final float getScaleX() {
      return !hasScaleX?1:scaleX;
   }
   /**
    * Gated by hasScale, the same flag as getScaleSpan, so scaleY and scaleSpan are active or
    * inactive together.
    */
   public final float getScaleY() {
      return !hasScale?1:scaleY;
   }
   public final float getScaleSpan() {
      return !hasScale?1:scaleSpan;
   }
   public final float getRotation() {
      return !hasRotation?0:rotation;
   }
}
