/*
 * Experimental Coil interface for an SVG document with float width and height, plus a nested
 * edge-based ViewBox and a Parser that turns a BufferedSource into an Svg, possibly throwing
 * SVGParseException.
 */
package coil3.svg

import coil3.annotation.ExperimentalCoilApi
import coil3.request.Options
import coil3.svg.internal.parseSvg
import com.caverock.androidsvg.SVGParseException
import okio.BufferedSource

@ExperimentalCoilApi
interface Svg {

    val width: Float

    val height: Float

    fun c(): ViewBox?

    fun e(viewBox: ViewBox?)

    @Throws(SVGParseException::class)
    fun a()

    fun b(options: Options)

    @Throws(SVGParseException::class)
    fun d()

    fun f(
        width: Int,
        height: Int,
    ): SvgImage

    data class ViewBox(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
    )

    fun interface Parser {

        @Throws(SVGParseException::class)
        fun a(source: BufferedSource): Svg

        companion object {
            /**
             * Built by SAM conversion of the parseSvg function reference.
             */
            val DEFAULT: Parser = Parser(::parseSvg)
        }
    }
}
