package es.brararex.cropimage;

public final class R {

	public static final class color {
		public static final int black_overlay = 0x7f080003;
		public static final int chat_new = 0x7f080004;
		public static final int chat_new_hover = 0x7f080005;
		public static final int detail_background = 0x7f080017;
		public static final int main_beige = 0x7f080018;
		public static final int main_blue = 0x7f080019;
		public static final int main_green = 0x7f08001a;
		public static final int main_grey = 0x7f08001b;
		public static final int main_light_grey = 0x7f08001c;
		public static final int main_orange = 0x7f08001d;
		public static final int main_red = 0x7f08001e;
		public static final int main_white = 0x7f08001f;
		public static final int main_yellow = 0x7f080020;
		public static final int menu_header = 0x7f080021;
		public static final int test_fail = 0x7f080022;
		public static final int test_success = 0x7f080023;
		public static final int wall_background_yellow = 0x7f080024;
		public static final int wall_comments_text_button = 0x7f080025;
		public static final int wall_date_post = 0x7f080026;
		public static final int wall_text_buttons_post = 0x7f080027;
		public static final int wall_text_post = 0x7f080028;
		public static final int wall_user_city = 0x7f080029;
		public static final int wall_user_name = 0x7f08002a;
		public static final int wall_walavip = 0x7f08002b;
	}

	public static final class drawable {
		public static final int btn_crop_operator = 0x7f02005b;
		public static final int btn_crop_pressed = 0x7f02005c;
		public static final int camera_crop_height = 0x7f02005d;
		public static final int camera_crop_width = 0x7f02005e;
		public static final int ic_rotate_left = 0x7f02016f;
		public static final int ic_rotate_right = 0x7f020170;
		public static final int indicator_autocrop = 0x7f020171;
		public static final int selector_crop_button = 0x7f020181;
	}

	public static final class id {
		public static final int discard = 0x7f0900ca;
		public static final int image = 0x7f09003b;
		public static final int rotateLeft = 0x7f0900cb;
		public static final int rotateRight = 0x7f0900cc;
		public static final int save = 0x7f0900cd;
	}

	public static final class layout {
		public static final int cropimage=0x7f030036;
		public static final int main=0x7f030058;
	}

	public static final class string {
		public static final int cancel = 0x7f0c005d;
		public static final int no_storage_card=0x7f0c0140;
		public static final int not_enough_space=0x7f0c0141;
		public static final int preparing_card=0x7f0c0154;
		public static final int save=0x7f0c0188;
		public static final int saving_image=0x7f0c0189;
	}

	public static final class style {
		public static final int CropButton = 0x7f0d0001;
	}

}
