/*
 * Draws one privilege line inside a column: an icon followed by white 14 sp title text, both taken
 * from the resource ids given to the constructor.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrinix.app.podcast.R

class PrivilegeItemRow(val iconRes : Int, val titleRes : Int) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 9 dp padding inside the 34 dp size leaves a 16 dp drawn icon.
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(R.string.empty),
                modifier = Modifier.size(34.dp).padding(9.dp)
            )
            // weight(1f) gives the title all the width left after the icon, so long titles wrap
            // instead of running past the row.
            Text(text = stringResource(titleRes),modifier = Modifier.padding(vertical = 12.dp,).weight(1f) , color = Color.White, fontSize = 14.sp, lineHeight = 20.sp)
        }
    }
}
