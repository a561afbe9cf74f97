/*
 * Mutable holder for a single integer position index.
 */
package unnamed;

public class ScrollPosition {


    public int index;

    public ScrollPosition(int index){
        this.index = index;
    }

}
