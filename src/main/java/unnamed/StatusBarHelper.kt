package unnamed

import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The bars are drawn edge to edge over the given colour, so only their icons follow it: a colour
 * with a luminance of at least 0.5 gets dark icons, a darker one light icons.
 */
object StatusBarHelper {

    @JvmStatic
    fun applyStatusBar(controller: WindowInsetsControllerCompat, color: Int) {
        controller.show(WindowInsetsCompat.Type.statusBars())
        controller.isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) >= 0.5
    }

    @JvmStatic
    fun applyNavigationBar(controller: WindowInsetsControllerCompat, color: Int) {
        controller.isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(color) >= 0.5
    }
}
