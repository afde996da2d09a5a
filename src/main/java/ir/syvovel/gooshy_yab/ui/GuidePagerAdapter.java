package ir.syvovel.gooshy_yab.ui;

final class GuidePagerAdapter extends unnamed.z {

    private final GuideActivity p;
    
    GuidePagerAdapter(GuideActivity guideActivity, unnamed.q fm) {
        super(fm);
        p = guideActivity;
    }

    @Override
    public final unnamed.f a(int position) {
        return GuideActivity.imageResIds.length > position ? new GuideImageFragment(GuideActivity.imageResIds[position], GuideActivity.backgroundColors[position])
                : new BuyFragment();
    }


    @Override
    public final int c() {
        return GuideActivity.imageResIds.length + 1;
    }


}
