package unnamed;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.solberel.base_clean.newclean.utils.QueryFileUtil;

import java.util.Comparator;

/** Orders found items largest first. */
public class SizeComparator implements Comparator<SecondLevelGarbageInfo> {

    // The scanner it sorts for is not needed: the order depends on sizes alone.
    public SizeComparator(QueryFileUtil queryFileUtil) {
    }

    @Override
    public int compare(SecondLevelGarbageInfo a, SecondLevelGarbageInfo b) {
        return Long.compare(b.getGarbageSize(), a.getGarbageSize());
    }
}
