package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * 广告数据提供者
 */
public interface AdDataProvider {

    /**
     * 获取广告数据
     */
    @Nullable
    AdDataBean getAdInfo();
}
