/*
 * Factory that always builds a PlayerViewModel from the stored channel and user ids, whatever
 * class is requested.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

  public final String channelId;

  public final String userId;

  @Override
  public ViewModel create(Class modelClass) {
    return (ViewModel)(new PlayerViewModel(this.channelId, this.userId));
  }

  public ViewModelFactory(String channelId, String userId) {
    this.channelId = channelId;
    this.userId = userId;
  }
}
