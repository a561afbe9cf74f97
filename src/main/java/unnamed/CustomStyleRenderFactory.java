package unnamed;

import com.xm.ark.adcore.core.StyleRenderFactory;

/** The custom banner style handed to AdWorkerParams; the SDK does the drawing. */
public class CustomStyleRenderFactory implements StyleRenderFactory {
    public static final CustomStyleRenderFactory INSTANCE = new CustomStyleRenderFactory();
}
