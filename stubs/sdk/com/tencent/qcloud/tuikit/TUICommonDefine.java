/*
 * Stand-in for TUIKit (com.tencent.qcloud.tuikit.TUICommonDefine): the callbacks, enums and
 * parameter objects of the call engine stand-in (TUICallEngine).
 */
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    private TUICommonDefine() {
    }

    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onError(String userId, int errCode, String errMsg);
    }

    public enum Camera {
        Front, Back
    }

    public enum AudioPlaybackDevice {
        Speakerphone, Earpiece
    }

    /** The room of a call (the stand-in server numbers them). */
    public static class RoomId {
        public int intRoomId;
        public String strRoomId = "";

        public RoomId() {
        }

        public RoomId(int intRoomId) {
            this.intRoomId = intRoomId;
        }
    }

    public static class NetworkQualityInfo {
        public String userId;
        public int quality;
    }

    public static class VideoEncoderParams {
        public Resolution resolution = Resolution.Resolution_640_360;
        public ResolutionMode resolutionMode = ResolutionMode.Portrait;

        public enum Resolution {
            Resolution_640_360, Resolution_960_540, Resolution_1280_720, Resolution_1920_1080
        }

        public enum ResolutionMode {
            Landscape, Portrait
        }
    }

    public static class VideoRenderParams {
        public FillMode fillMode = FillMode.Fill;
        public Rotation rotation = Rotation.Rotation_0;

        public enum FillMode {
            Fill, Fit
        }

        public enum Rotation {
            Rotation_0, Rotation_90, Rotation_180, Rotation_270
        }
    }
}
