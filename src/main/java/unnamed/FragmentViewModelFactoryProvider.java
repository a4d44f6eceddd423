package unnamed;

public final class FragmentViewModelFactoryProvider extends LambdaBase implements zr1 {
   public final FanClubFragment $fragment;

   public FragmentViewModelFactoryProvider(FanClubFragment fragment) {
      super(0);
      this.$fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity() throws IllegalStateException when the fragment is not attached.
      return this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
