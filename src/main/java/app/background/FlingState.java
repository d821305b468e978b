/*
 * Mutable fling settings tied to a host: the packed constraints start from IconsOutlined.pack(0,
 * 0, 15), and animationSpec and velocity are assigned later.
 */
package app.background;

import metrics.IconsOutlined;

import motion.MotionSpec;

public final class FlingState {
    public final MultiLambda host;
    public long constraints;
    public MotionSpec animationSpec;
    public float velocity;

    public FlingState(MultiLambda host) {
        this.host = host;
        this.constraints = IconsOutlined.pack(0, 0, 15);
    }
}
