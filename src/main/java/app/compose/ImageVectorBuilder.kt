@file:JvmName("ImageVectorBuilder")

package app.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Adapters: Java cannot call the ImageVector.Builder constructor or addPath (value-class parameters). Dp as float.

fun create(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

// Round caps and round joins, the stroke every icon of IconCatalog uses; the rest are addPath's defaults.
fun addRoundPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?, stroke: Brush?, strokeLineWidth: Float): ImageVector.Builder =
    builder.addPath(pathData, fill = fill, stroke = stroke, strokeLineWidth = strokeLineWidth, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
