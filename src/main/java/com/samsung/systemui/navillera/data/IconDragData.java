/*
 * Mutable holder for one icon's drag state: an id, the current x and y position, and a boolean
 * result. The id is fixed after construction, while updateData rewrites the position and result
 * together.
 */
package com.samsung.systemui.navillera.data;

public class IconDragData {
    String mId;
    int mPosX;
    int mPosY;
    boolean mResult;

    public IconDragData(String id, int posX, int posY, boolean result) {
        this.mId = id;
        this.mPosX = posX;
        this.mPosY = posY;
        this.mResult = result;
    }

    public String getId() {
        return this.mId;
    }

    public boolean getResult() {
        return this.mResult;
    }

    public int getX() {
        return this.mPosX;
    }

    public int getY() {
        return this.mPosY;
    }

    public void setResult(boolean result) {
        this.mResult = result;
    }

    public void setX(int posX) {
        this.mPosX = posX;
    }

    public void setY(int posY) {
        this.mPosY = posY;
    }

    /**
     * Sets all three fields without checks, so negative or out-of-range coordinates are stored as
     * given.
     */
    public void updateData(int posX, int posY, boolean result) {
        this.mPosX = posX;
        this.mPosY = posY;
        this.mResult = result;
    }
}
