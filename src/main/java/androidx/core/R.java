package androidx.core;

public final class R {
    public static final class attr {
        public static int extraAttr = 2130970909;
        public static int alpha = 2130968643;
        public static int lStar = 2130970594;
    }

    public static final class color {
        public static int color0 = 2131099789;
        public static int color1 = 2131099790;
    }

    public static final class drawable {
        public static int drawable4 = 2131233900;
        public static int drawable2 = 2131233898;
        public static int drawable0 = 2131233896;
        public static int drawable3 = 2131233899;
        public static int drawable5 = 2131233901;
        public static int drawable1 = 2131233897;
    }

    public static final class id {
        public static int baseId0 = 2131361814;
        public static int baseId4 = 2131361818;
        public static int baseId1 = 2131361815;
        public static int baseId3 = 2131361817;
        public static int baseId8 = 2131361822;
        public static int baseId7 = 2131361821;
        public static int baseId9 = 2131361823;
        public static int baseId5 = 2131361819;
        public static int baseId6 = 2131361820;
        public static int baseId11 = 2131361825;
        public static int extraId9 = 2131364201;
        public static int extraId7 = 2131364195;
        public static int extraId8 = 2131364196;
        public static int baseId10 = 2131361824;
        public static int baseId15 = 2131361829;
        public static int baseId27 = 2131361841;
        public static int baseId29 = 2131361843;
        public static int baseId28 = 2131361842;
        public static int baseId17 = 2131361831;
        public static int baseId16 = 2131361830;
        public static int baseId19 = 2131361833;
        public static int baseId18 = 2131361832;
        public static int baseId23 = 2131361837;
        public static int baseId24 = 2131361838;
        public static int baseId22 = 2131361836;
        public static int baseId20 = 2131361834;
        public static int baseId21 = 2131361835;
        public static int baseId25 = 2131361839;
        public static int baseId26 = 2131361840;
        public static int extraId0 = 2131364187;
        public static int baseId32 = 2131361846;
        public static int extraId1 = 2131364188;
        public static int baseId30 = 2131361844;
        public static int baseId31 = 2131361845;
        public static int extraId3 = 2131364190;
        public static int extraId6 = 2131364194;
        public static int extraId5 = 2131364193;
        public static int extraId2 = 2131364189;
        public static int extraId4 = 2131364191;
        public static int baseId12 = 2131361826;
        public static int baseId2 = 2131361816;
        public static int baseId14 = 2131361828;
        public static int baseId13 = 2131361827;
    }

    public static final class string {
        public static int text0 = 2132017538;
        public static int text3 = 2132017541;
        public static int text1 = 2132017539;
        public static int text4 = 2132017542;
        public static int text6 = 2132017544;
        public static int text5 = 2132017543;
        public static int text2 = 2132017540;
    }

    public static final class styleable {
        public static int colorItemIndex0;
        public static int colorItemIndex1 = 1;
        public static int colorItemIndex2 = 2;
        public static int colorItemIndex4 = 4;
        public static int colorOffsetIndex0;
        public static int sequentialIndex2 = 2;
        public static int sequentialIndex6 = 6;
        public static int mediumGroupIndex2 = 2;
        public static int mediumGroupIndex6 = 6;
        public static int sequentialIndex4 = 4;
        public static int mediumGroupIndex9 = 9;
        public static int sequentialIndex7 = 7;
        public static int mediumGroupIndex8 = 8;
        public static int sequentialIndex0;
        public static int mediumGroupIndex7 = 7;
        public static int colorOffsetIndex1 = 1;
        public static int colorItemIndex3 = 3;
        public static int largeGroupIndex2 = 2;
        public static int mediumGroupIndex4 = 4;
        public static int sequentialIndex5 = 5;
        public static int largeGroupIndex6 = 6;
        public static int sequentialIndex1 = 1;
        public static int mediumGroupIndex0;
        public static int largeGroupIndex4 = 4;
        public static int largeGroupIndex7 = 7;
        public static int sequentialIndex3 = 3;
        public static int mediumGroupIndex1 = 1;
        public static int largeGroupIndex10 = 10;
        public static int mediumGroupIndex5 = 5;
        public static int largeGroupIndex0;
        public static int largeGroupIndex11 = 11;
        public static int largeGroupIndex8 = 8;
        public static int largeGroupIndex9 = 9;
        public static int largeGroupIndex1 = 1;
        public static int mediumGroupIndex3 = 3;
        public static int largeGroupIndex3 = 3;
        public static int largeGroupIndex5 = 5;
        // android:color, android:alpha, android:lStar, then the library's alpha and lStar.
        public static int[] colorItemAttrs = {16843173, 16843551, 16844359, 2130968643, 2130970594};
        public static int[] sequentialAttrs = {2130969430, 2130969431, 2130969432, 2130969433, 2130969434,
                2130969435, 2130969436, 2130969437};
        public static int[] emptyAttrs = {};
        public static int[] otherEmptyAttrs = {};
        // android:color and android:offset.
        public static int[] colorOffsetAttrs = {16843173, 16844052};
    }
}
