package unnamed;

import es.brararex.elfutbolisto.beans.OddBean;

import java.util.Comparator;

public class OddComparator implements Comparator<OddBean> {
    @Override
    public int compare(OddBean lhs, OddBean rhs) {
        return compareOddNames(lhs, rhs);
    }

    /**
     * Orders "1" first, then "X", then any other name. For example, ("X","1") gives 1,
     * ("X","2") gives -1, and ("X","X") or ("2","1X") gives 0.
     */
    public int compareOddNames(OddBean odd1, OddBean odd2) {
        int result = odd1.getOddName().equals(odd2.getOddName()) ? 0 : -1;
        if (!odd1.getOddName().equals("1")) {
            if (odd1.getOddName().equals("X")) {
                if (odd2.getOddName().equals("1")) {
                    result = 1;
                }
            } else {
                result = odd2.getOddName().equals("1") || odd2.getOddName().equals("X") ? 1 : 0;
            }
        }
        return result;
    }

}
