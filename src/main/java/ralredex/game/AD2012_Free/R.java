package ralredex.game.AD2012_Free;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int blaste_01=0x7f020000;
        public static final int blaste_02=0x7f020001;
        public static final int blaste_03=0x7f020002;
        public static final int blaste_04=0x7f020003;
        public static final int blaste_05=0x7f020004;
        public static final int blaste_06=0x7f020005;
        public static final int blaste_07=0x7f020006;
        public static final int blaste_08=0x7f020007;
        public static final int blaste_11=0x7f020008;
        public static final int blaste_12=0x7f020009;
        public static final int blaste_13=0x7f02000a;
        public static final int blaste_14=0x7f02000b;
        public static final int blaste_15=0x7f02000c;
        public static final int blaste_16=0x7f02000d;
        public static final int blaste_17=0x7f02000e;
        public static final int blaste_18=0x7f02000f;
        public static final int blaste_19=0x7f020010;
        public static final int blaste_20=0x7f020011;
        public static final int boat=0x7f020012;
        public static final int bulte_lancer=0x7f020013;
        public static final int bulte_level1=0x7f020014;
        public static final int bulte_level2=0x7f020015;
        public static final int bulte_level3=0x7f020016;
        public static final int bulte_level4=0x7f020017;
        public static final int bulte_normal=0x7f020018;
        public static final int bulte_normal1=0x7f020019;
        public static final int bulte_pierce=0x7f02001a;
        public static final int c_bg=0x7f02001b;
        public static final int c_earth=0x7f02001c;
        public static final int cannon=0x7f02001d;
        public static final int combo_bar=0x7f02001e;
        public static final int energy=0x7f02001f;
        public static final int energy_bar=0x7f020020;
        public static final int eoeandroid=0x7f020021;
        public static final int fail=0x7f020022;
        public static final int font_computer=0x7f020023;
        public static final int font_keypunch16=0x7f020024;
        public static final int font_station=0x7f020025;
        public static final int g_effect_1=0x7f020026;
        public static final int g_effect_2=0x7f020027;
        public static final int g_effect_3=0x7f020028;
        public static final int g_effect_4=0x7f020029;
        public static final int g_effect_5=0x7f02002a;
        public static final int hit=0x7f02002b;
        public static final int hp=0x7f02002c;
        public static final int hp_bar=0x7f02002d;
        public static final int icon=0x7f02002e;
        public static final int logo=0x7f02002f;
        public static final int pow01=0x7f020030;
        public static final int pow02=0x7f020031;
        public static final int pow03=0x7f020032;
        public static final int pow04=0x7f020033;
        public static final int pow05=0x7f020034;
        public static final int pow06=0x7f020035;
        public static final int pow07=0x7f020036;
        public static final int pow08=0x7f020037;
        public static final int pow09=0x7f020038;
        public static final int pow10=0x7f020039;
        public static final int rock_b=0x7f02003a;
        public static final int rock_boss=0x7f02003b;
        public static final int rock_m=0x7f02003c;
        public static final int rock_mini=0x7f02003d;
        public static final int rock_s=0x7f02003e;
        public static final int win=0x7f02003f;
        public static final int win2=0x7f020040;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int bgm_playing1=0x7f040000;
        public static final int bgm_splash1=0x7f040001;
        public static final int explosion_big=0x7f040002;
        public static final int explosion_small=0x7f040003;
        public static final int hit=0x7f040004;
        public static final int shot_1=0x7f040005;
        public static final int shot_2=0x7f040006;
        public static final int shot_3=0x7f040007;
        public static final int shot_4=0x7f040008;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
