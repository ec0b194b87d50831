package com.fennetec.showlocationonimage;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int cornerShape = 0x7f040166;
        public static final int cropAspectRatioX = 0x7f040172;
        public static final int cropAspectRatioY = 0x7f040173;
        public static final int cropAutoZoomEnabled = 0x7f040174;
        public static final int cropBackgroundColor = 0x7f040175;
        public static final int cropBorderCornerColor = 0x7f040176;
        public static final int cropBorderCornerLength = 0x7f040177;
        public static final int cropBorderCornerOffset = 0x7f040178;
        public static final int cropBorderCornerThickness = 0x7f040179;
        public static final int cropBorderLineColor = 0x7f04017a;
        public static final int cropBorderLineThickness = 0x7f04017b;
        public static final int cropCenterMoveEnabled = 0x7f04017c;
        public static final int cropCornerCircleFillColor = 0x7f04017d;
        public static final int cropCornerRadius = 0x7f04017e;
        public static final int cropFixAspectRatio = 0x7f04017f;
        public static final int cropFlipHorizontally = 0x7f040180;
        public static final int cropFlipVertically = 0x7f040181;
        public static final int cropGuidelines = 0x7f040182;
        public static final int cropGuidelinesColor = 0x7f040183;
        public static final int cropGuidelinesThickness = 0x7f040184;
        public static final int cropInitialCropWindowPaddingRatio = 0x7f040185;
        public static final int cropMaxCropResultHeightPX = 0x7f040186;
        public static final int cropMaxCropResultWidthPX = 0x7f040187;
        public static final int cropMaxZoom = 0x7f040188;
        public static final int cropMinCropResultHeightPX = 0x7f040189;
        public static final int cropMinCropResultWidthPX = 0x7f04018a;
        public static final int cropMinCropWindowHeight = 0x7f04018b;
        public static final int cropMinCropWindowWidth = 0x7f04018c;
        public static final int cropMultiTouchEnabled = 0x7f04018d;
        public static final int cropSaveBitmapToInstanceState = 0x7f04018e;
        public static final int cropScaleType = 0x7f04018f;
        public static final int cropShape = 0x7f040190;
        public static final int cropShowCropOverlay = 0x7f040191;
        public static final int cropShowLabel = 0x7f040192;
        public static final int cropShowProgressBar = 0x7f040193;
        public static final int cropSnapRadius = 0x7f040194;
        public static final int cropTouchRadius = 0x7f040195;
        public static final int cropme_background_alpha = 0x7f040196;
        public static final int cropme_custom_shape_layout = 0x7f040197;
        public static final int cropme_frame_height_percent = 0x7f040198;
        public static final int cropme_frame_width_percent = 0x7f040199;
        public static final int cropme_max_scale = 0x7f04019a;
        public static final int cropme_overlay_shape = 0x7f04019b;
        public static final int cropme_with_border = 0x7f04019c;
        public static final int cropperLabelText = 0x7f04019d;
        public static final int cropperLabelTextColor = 0x7f04019e;
        public static final int cropperLabelTextSize = 0x7f04019f;
    }

    public static final class color {
        private color() {
        }

        public static final int background = 0x7f060023;
        public static final int black = 0x7f060028;
        public static final int light_white = 0x7f060099;
        public static final int purple_200 = 0x7f06034a;
        public static final int purple_500 = 0x7f06034b;
        public static final int purple_700 = 0x7f06034c;
        public static final int teal_200 = 0x7f060369;
        public static final int teal_700 = 0x7f06036a;
        public static final int white = 0x7f060377;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_arrow_back_24 = 0x7f080135;
        public static final int ic_camera = 0x7f080143;
        public static final int ic_cameraswitch = 0x7f080144;
        public static final int ic_flip_24 = 0x7f08014a;
        public static final int ic_launcher_background = 0x7f08014d;
        public static final int ic_launcher_foreground = 0x7f08014e;
        public static final int ic_rotate_left_24 = 0x7f080162;
        public static final int ic_rotate_right_24 = 0x7f080163;
        public static final int mountain = 0x7f0801bd;
        public static final int outline_cancel_24 = 0x7f08020e;
    }

    public static final class id {
        private id() {
        }

        public static final int CropOverlayView = 0x7f0a0009;
        public static final int CropProgressBar = 0x7f0a000a;
        public static final int Done = 0x7f0a000d;
        public static final int ImageView_image = 0x7f0a0010;
        public static final int btn_crop_done = 0x7f0a00d7;
        public static final int capture_button = 0x7f0a0154;
        public static final int center = 0x7f0a0166;
        public static final int centerCrop = 0x7f0a0167;
        public static final int centerInside = 0x7f0a0168;
        public static final int circle = 0x7f0a0183;
        public static final int cropImageView = 0x7f0a01b5;
        public static final int cropme_image_view = 0x7f0a01b6;
        public static final int cropme_overlay = 0x7f0a01b7;
        public static final int cross = 0x7f0a01b8;
        public static final int custom = 0x7f0a01ba;
        public static final int fitCenter = 0x7f0a032c;
        public static final int img_back = 0x7f0a0379;
        public static final int img_flip = 0x7f0a0386;
        public static final int img_frontView = 0x7f0a0387;
        public static final int img_header = 0x7f0a0388;
        public static final int img_rotate = 0x7f0a0399;
        public static final int lnr_bottom = 0x7f0a04cc;
        public static final int lnr_btm = 0x7f0a04ce;
        public static final int lnr_capture = 0x7f0a04d5;
        public static final int lnr_header = 0x7f0a04e7;
        public static final int none = 0x7f0a05b4;
        public static final int off = 0x7f0a05bd;
        public static final int on = 0x7f0a05be;
        public static final int onTouch = 0x7f0a05c2;
        public static final int oval = 0x7f0a05d9;
        public static final int overlay_view = 0x7f0a05da;
        public static final int preview_view = 0x7f0a05f6;
        public static final int rectangle = 0x7f0a068e;
        public static final int rectangleHorizontalOnly = 0x7f0a068f;
        public static final int rectangleVerticalOnly = 0x7f0a0690;
        public static final int txt_address = 0x7f0a0a68;
        public static final int txt_author = 0x7f0a0a78;
        public static final int txt_header = 0x7f0a0ae3;
        public static final int txt_lat_long = 0x7f0a0b02;
        public static final int txt_state = 0x7f0a0b71;
        public static final int txt_time = 0x7f0a0b78;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_camera_x = 0x7f0d002c;
        public static final int crop_image_activity = 0x7f0d00a8;
        public static final int crop_image_view = 0x7f0d00a9;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;
    }

    public static final class string {
        private string() {
        }

        public static final int GPSAlertDialogMessage = 0x7f14000b;
        public static final int GPSAlertDialogTitle = 0x7f14000c;
        public static final int app_name = 0x7f1400a9;
        public static final int cancel = 0x7f140111;
        public static final int compulsory_accept = 0x7f140173;
        public static final int crop_image_menu_crop = 0x7f14018d;
        public static final int enable = 0x7f140200;
        public static final int ic_flip_24 = 0x7f140282;
        public static final int ic_flip_24_horizontally = 0x7f140283;
        public static final int ic_flip_24_vertically = 0x7f140284;
        public static final int ic_rotate_left_24 = 0x7f140285;
        public static final int ic_rotate_right_24 = 0x7f140286;
        public static final int pick_image_camera = 0x7f14044b;
        public static final int pick_image_chooser_title = 0x7f14044c;
        public static final int pick_image_gallery = 0x7f14044d;
        public static final int runtime_permissions_txt = 0x7f1404ce;
        public static final int settings = 0x7f140519;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_ShowLocationOnImage = 0x7f1502a1;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CropImageView = {
                0x7f040166, 0x7f040172, 0x7f040173, 0x7f040174,
                0x7f040175, 0x7f040176, 0x7f040177, 0x7f040178,
                0x7f040179, 0x7f04017a, 0x7f04017b, 0x7f04017c,
                0x7f04017d, 0x7f04017e, 0x7f04017f, 0x7f040180,
                0x7f040181, 0x7f040182, 0x7f040183, 0x7f040184,
                0x7f040185, 0x7f040186, 0x7f040187, 0x7f040188,
                0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f04018c,
                0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190,
                0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194,
                0x7f040195, 0x7f04019d, 0x7f04019e, 0x7f04019f
        };
        public static final int CropImageView_cornerShape = 0;
        public static final int CropImageView_cropAspectRatioX = 1;
        public static final int CropImageView_cropAspectRatioY = 2;
        public static final int CropImageView_cropAutoZoomEnabled = 3;
        public static final int CropImageView_cropBackgroundColor = 4;
        public static final int CropImageView_cropBorderCornerColor = 5;
        public static final int CropImageView_cropBorderCornerLength = 6;
        public static final int CropImageView_cropBorderCornerOffset = 7;
        public static final int CropImageView_cropBorderCornerThickness = 8;
        public static final int CropImageView_cropBorderLineColor = 9;
        public static final int CropImageView_cropBorderLineThickness = 10;
        public static final int CropImageView_cropCenterMoveEnabled = 11;
        public static final int CropImageView_cropCornerCircleFillColor = 12;
        public static final int CropImageView_cropCornerRadius = 13;
        public static final int CropImageView_cropFixAspectRatio = 14;
        public static final int CropImageView_cropFlipHorizontally = 15;
        public static final int CropImageView_cropFlipVertically = 16;
        public static final int CropImageView_cropGuidelines = 17;
        public static final int CropImageView_cropGuidelinesColor = 18;
        public static final int CropImageView_cropGuidelinesThickness = 19;
        public static final int CropImageView_cropInitialCropWindowPaddingRatio = 20;
        public static final int CropImageView_cropMaxCropResultHeightPX = 21;
        public static final int CropImageView_cropMaxCropResultWidthPX = 22;
        public static final int CropImageView_cropMaxZoom = 23;
        public static final int CropImageView_cropMinCropResultHeightPX = 24;
        public static final int CropImageView_cropMinCropResultWidthPX = 25;
        public static final int CropImageView_cropMinCropWindowHeight = 26;
        public static final int CropImageView_cropMinCropWindowWidth = 27;
        public static final int CropImageView_cropMultiTouchEnabled = 28;
        public static final int CropImageView_cropSaveBitmapToInstanceState = 29;
        public static final int CropImageView_cropScaleType = 30;
        public static final int CropImageView_cropShape = 31;
        public static final int CropImageView_cropShowCropOverlay = 32;
        public static final int CropImageView_cropShowLabel = 33;
        public static final int CropImageView_cropShowProgressBar = 34;
        public static final int CropImageView_cropSnapRadius = 35;
        public static final int CropImageView_cropTouchRadius = 36;
        public static final int CropImageView_cropperLabelText = 37;
        public static final int CropImageView_cropperLabelTextColor = 38;
        public static final int CropImageView_cropperLabelTextSize = 39;
        public static final int[] CropLayout = {
                0x7f040196, 0x7f040197, 0x7f040198, 0x7f040199,
                0x7f04019a, 0x7f04019b, 0x7f04019c
        };
        public static final int CropLayout_cropme_background_alpha = 0;
        public static final int CropLayout_cropme_custom_shape_layout = 1;
        public static final int CropLayout_cropme_frame_height_percent = 2;
        public static final int CropLayout_cropme_frame_width_percent = 3;
        public static final int CropLayout_cropme_max_scale = 4;
        public static final int CropLayout_cropme_overlay_shape = 5;
        public static final int CropLayout_cropme_with_border = 6;
        public static final int[] CropOverlay = {
                0x7f040196, 0x7f04019c
        };
        public static final int CropOverlay_cropme_background_alpha = 0;
        public static final int CropOverlay_cropme_with_border = 1;
    }
}
