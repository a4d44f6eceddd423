package unnamed;

public final class ViewModelFactoryGetter extends LambdaBase implements Function0 {
   public final HostFragment owner;

   public ViewModelFactoryGetter(HostFragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException when the fragment has no activity.
      return this.owner.requireActivity().getDefaultViewModelProviderFactory();
   }
}
