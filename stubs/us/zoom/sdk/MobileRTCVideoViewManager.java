// Stand-in for the Zoom meeting SDK's video-unit manager (us.zoom.sdk.MobileRTCVideoViewManager): keeps the
// units placed in its MobileRTCVideoView (active speaker, an attendee, a shared screen). No video is
// carried, so a unit shows nothing.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class MobileRTCVideoViewManager {

    static final long ACTIVE_VIDEO = -1L;

    private final MobileRTCVideoView view;
    private final List<Unit> units = new ArrayList<>();

    MobileRTCVideoViewManager(MobileRTCVideoView view) {
        this.view = view;
    }

    public boolean addActiveVideoUnit(MobileRTCVideoUnitRenderInfo renderInfo) {
        return add(new Unit(Unit.Kind.ACTIVE, ACTIVE_VIDEO, renderInfo));
    }

    public boolean addAttendeeVideoUnit(long userId, MobileRTCVideoUnitRenderInfo renderInfo) {
        return add(new Unit(Unit.Kind.ATTENDEE, userId, renderInfo));
    }

    public boolean addShareVideoUnit(long userId, MobileRTCRenderInfo renderInfo) {
        return add(new Unit(Unit.Kind.SHARE, userId, renderInfo));
    }

    public void removeAllVideoUnits() {
        units.clear();
        view.invalidate();
    }

    private boolean add(Unit unit) {
        if (unit.renderInfo == null) {
            return false;
        }
        units.add(unit);
        view.invalidate();
        return true;
    }

    static final class Unit {
        enum Kind { ACTIVE, ATTENDEE, SHARE }

        final Kind kind;
        final long userId;
        final MobileRTCRenderInfo renderInfo;

        Unit(Kind kind, long userId, MobileRTCRenderInfo renderInfo) {
            this.kind = kind;
            this.userId = userId;
            this.renderInfo = renderInfo;
        }
    }
}
