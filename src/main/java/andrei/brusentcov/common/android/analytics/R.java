package andrei.brusentcov.common.android.analytics;

@SuppressWarnings("InnerClassMayBeStatic")
public final class R
{
    public static final class drawable
    {
        public static final int ic_english = 2130837802;
        public static final int french_phrasebook = 2130837725;
        public static final int german_phrasebook = 2130837740;
        public static final int cityes_game = 2130837630;
        public static final int play_store_1 = 2130838000;
        public static final int you_tube_1 = 2130838227;
        public static final int you_tube_hor_1 = 2130838228;
        public static final int you_tube_hor_2 = 2130838229;

        public static final int rate_buy_bg_1 = 2130838037;
        public static final int rate_buy_bg_3 = 2130838038;
        public static final int rate_buy_bg_4 = 2130838039;

        public static final int rate_buy_bg_land_1 = 2130838040;
        public static final int rate_buy_bg_land_3 = 2130838041;
        public static final int rate_buy_bg_land_4 = 2130838042;
        
        
        public static final int app_ru = 2130837523;
        public static final int app_de = 2130837519;
        public static final int app_eng = 2130837520;
        public static final int app_math = 2130837521;
        public static final int app_new_eng = 2130837522;
        public static final int app_sudoku = 2130837524;
        public static final int app_trans = 2130837525;
        public static final int app_canada = 2130837518;
        public static final int pro_version_icon = 2130838013;
        public static final int btn_you_tube_hor = 2130837596;
        
        
        public static final int lt_de = 2130837885;
        public static final int lt_en = 2130837886;
        public static final int lt_es = 2130837887;
        public static final int lt_fr = 2130837888;
        public static final int lt_it = 2130837889;
        public static final int lt_pt = 2130837890;
        public static final int lt_ru = 2130837891;
                
        public static final int icon_frame = 2130837805;
        public static final int btn_exit1 = 2130837577;
        public static final int btn_exit1_enabled = 2130837578;
        public static final int btn_exit1_pressed = 2130837579;
        public static final int btn_start = 2130837589;
        public static final int btn_start_enabled = 2130837590;
        public static final int btn_start_pressed = 2130837591;
    }

    public static final class dimen
    {
        public static final int ad_size = 2131099648;
    }
    
    public static final class string
    {
        public static final int rate = 2130968576;
        public static final int rate_text = 2130968577;
        
        public static final int yes = 2130968578;
        public static final int no = 2130968579;
        public static final int buy = 2130968580;
        public static final int buy_text = 2130968581;
        public static final int youtube = 2130968582;
        public static final int youtube_text = 2130968583;
        public static final int more_apps = 2130968584;
        public static final int back = 2130968585;
        public static final int more = 2130968586;
        public static final int loading = 2130968587;
        public static final int stop = 2130968588;
        public static final int show = 2130968589;
        public static final int clean = 2130968590;
        public static final int start = 2130968591;
        public static final int tutorial = 2130968592;
        public static final int exit = 2130968593;
        public static final int redirecting = 2130968594;
        public static final int right = 2130968595;
        public static final int wrong = 2130968596;
        public static final int admob_id = 2130968604;
        
        public final static int buyAppId;

        static
        {
            buyAppId = 2130968601;
        }
    }

    public static final class array
    {
        public static final int apps_icons = 2131034112;
        public static final int apps_names = 2131034113;
        public static final int apps_descriptions = 2131034114;
        public static final int apps_packages_names = 2131034115;
        public static final int apps_video_ids = 2131034116;
    }
    
    public static final class layout
    {
        public static final int activity_apps_gallery = 2130903040;
		public static final int app_info_raw_layout = 2130903048;
		public static final int loading = 2130903050;
		
		public static final int activity_link = 2130903043;

		public final static int annoyingadsfooter;
		public final static int custom_advert;

		static
		{
			annoyingadsfooter = 2130903047;
			custom_advert = 2130903049;
		}
    }
    
    public static final class id
    {
		public static final int TextView01 = 2131296264;
		public static final int RelativeLayout1 = 2131296258;
		public static final int LinearLayout1 = 2131296259;
		public static final int fltdfhd = 2131296361;
		
		public static final int listViewApps = 2131296261;
		public static final int btnIcon = 2131296363;
		public static final int imgIcon = 2131296267;
		public static final int progressBar1 = 2131296265;
		public static final int imageView1 = 2131296270;
		public static final int txtDescription = 2131296317;
		public static final int btnBack = 2131296262;
		public static final int FrameLayout01 = 2131296266;
			
		public static final int ll_icon_n_text = 2131296362;
		public static final int btnYouTube = 2131296365;
		public static final int btnMore = 2131296366;
		public static final int ll_sep_btns_n_text = 2131296364;
		public static final int flContents = 2131296257;
		
		public static final int txtHeader = 2131296260;
		public static final int txtMessage = 2131296336;
		public static final int flTop = 2131296256;
		public static final int btnAction = 2131296337;
		public static final int txtAppName = 2131296344;
		public static final int flText = 2131296335;
		public static final int flRedirecting = 2131296263;
		
		public final static int theAdView;
		public static final int llAdmobWrapper = 2131296359;
		public final static int flAdmob;
		
		public static final int llvertdfhdh = 2131296368;
		
		public static final int textView1 = 2131296370;
		
		public static final int flLoading = 2131296371;
		public final static int flCustomAdvert;
		public final static int llCustomAdvertButton;

		static
		{
			flAdmob = 2131296358;
			flCustomAdvert = 2131296367;
			llCustomAdvertButton = 2131296369;
			theAdView = 2131296360;
		}
    }
}
