/*
 * Adapts an Rgb color space to DoubleFunction: kind 0 routes each value to Rgb.b and any other
 * kind to Rgb.a, both with the stored color space.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction
{
   public final int kind;
   public final Rgb rgb;

   public RgbTransferFunction( final Rgb rgb, final int kind ) {
      this.kind = kind;
      this.rgb = rgb;
   }

   @Override
   public final double invoke( double value ) {
      double result;
      switch( this.kind ) {
      case 0:
         result = Rgb.b( this.rgb, value );
         break;
      default:
         result = Rgb.a( this.rgb, value );
      }
      return result;
   }
}
