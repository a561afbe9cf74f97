package unnamed;

import com.xm.ark.adcore.core.StyleRenderFactory;

/** The default banner style handed to AdWorkerParams; the SDK does the drawing. */
public class DefaultStyleRenderFactory implements StyleRenderFactory {
    public static final DefaultStyleRenderFactory INSTANCE = new DefaultStyleRenderFactory();
}
