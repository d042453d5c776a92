/*
 * Groups eight int values: a video id, two title and description pairs, and the values named
 * prevDes, nextDes and skipDes. Every field is an int and the constructor takes them in one fixed
 * order, so swapped arguments still compile and show up only at run time.
 */
package cn.selnorex.iting.bean;

public class UserGuideInfo {

    private int videoId;
    private int firstTitle;
    private int firstDes;
    private int secondTitle;
    private int secondDes;
    private int prevDes;
    private int nextDes;
    private int skipDes;

    /**
     * The order is videoId, firstTitle, firstDes, secondTitle, secondDes, prevDes, nextDes,
     * skipDes. There is no no-argument constructor, so all eight values must be supplied together.
     */
    public UserGuideInfo(int videoId, int firstTitle, int firstDes, int secondTitle, int secondDes, int prevDes, int nextDes, int skipDes) {
        this.videoId = videoId;
        this.firstTitle = firstTitle;
        this.firstDes = firstDes;
        this.secondTitle = secondTitle;
        this.secondDes = secondDes;
        this.prevDes = prevDes;
        this.nextDes = nextDes;
        this.skipDes = skipDes;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(int firstTitle) {
        this.firstTitle = firstTitle;
    }

    public int getFirstDes() {
        return firstDes;
    }

    public void setFirstDes(int firstDes) {
        this.firstDes = firstDes;
    }

    public int getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(int secondTitle) {
        this.secondTitle = secondTitle;
    }

    public int getSecondDes() {
        return secondDes;
    }

    public void setSecondDes(int secondDes) {
        this.secondDes = secondDes;
    }

    public int getPrevDes() {
        return prevDes;
    }

    public void setPrevDes(int prevDes) {
        this.prevDes = prevDes;
    }

    public int getNextDes() {
        return nextDes;
    }

    public void setNextDes(int nextDes) {
        this.nextDes = nextDes;
    }

    public int getSkipDes() {
        return skipDes;
    }

    public void setSkipDes(int skipDes) {
        this.skipDes = skipDes;
    }
}
