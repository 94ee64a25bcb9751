/*
 * Static helpers with no shared state, each wrapping one Android framework constructor or method
 * call, so a caller gets the platform object or effect through a single static method.
 */
package androidx.tracing;

import android.app.slice.Slice;
import android.content.Context;
import android.content.res.TypedArray;
import android.service.credentials.Action;
import android.util.AttributeSet;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.recyclerview.widget.RecyclerView;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Action m(Slice slice) {
        return new Action(slice);
    }

    public static TracingConfig.Builder m() {
        return new TracingConfig.Builder();
    }

    /**
     * The ports array goes to the message as given, so the same port objects travel with it.
     */
    public static WebMessage m(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void m_2() {
    }

    public static void m(RecyclerView view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // Passes every argument unchanged to the view's own method, including the already-obtained
        // TypedArray and both style values.
        view.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
