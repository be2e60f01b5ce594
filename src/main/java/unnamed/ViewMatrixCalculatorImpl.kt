package unnamed

import android.view.View
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.platform.preTransform

/** Computes the matrix that maps a view's local coordinates to window coordinates, reusing scratch arrays. */
class ViewMatrixCalculatorImpl : ViewMatrixCalculator {

    val tempMatrix: FloatArray = Matrix().values
    val tempLocation: IntArray = IntArray(2)

    /** Resets [outMatrix] to identity and accumulates into it the transform from [view]'s coordinates to the window. */
    override fun calculateMatrixToRoot(view: View, outMatrix: FloatArray) {
        // outMatrix must hold 16 floats; it is reset first so nothing from a previous call is
        // kept.
        Matrix(outMatrix).reset()
        accumulateMatrix(view, outMatrix)
    }

    fun preTranslate(x: Float, y: Float, result: FloatArray) {
        Matrix(tempMatrix).reset()
        Matrix(tempMatrix).translate(x, y)
        // Pre-multiplying applies the translation before the matrix already in result, child side
        // first.
        Matrix(result).preTransform(Matrix(tempMatrix))
    }

    fun accumulateMatrix(view: View, result: FloatArray) {
        val parent = view.parent
        if (parent is View) {
            // The parent is handled first so the chain is built from the root down to this view.
            accumulateMatrix(parent, result)
            preTranslate(-(view.scrollX.toFloat()), -(view.scrollY.toFloat()), result)
            preTranslate((view.left.toFloat()), (view.top.toFloat()), result)
        } else {
            // A view without a View parent takes its window position directly; tempLocation is
            // reused and not thread-safe.
            view.getLocationInWindow(tempLocation)
            preTranslate(-(view.scrollX.toFloat()), -(view.scrollY.toFloat()), result)
            preTranslate(tempLocation[0].toFloat(), tempLocation[1].toFloat(), result)
        }
        val viewMatrix = view.matrix
        // Skipping an identity matrix avoids a needless multiplication.
        if (!viewMatrix.isIdentity) {
            Matrix(tempMatrix).setFrom(viewMatrix)
            Matrix(result).preTransform(Matrix(tempMatrix))
        }
    }
}
