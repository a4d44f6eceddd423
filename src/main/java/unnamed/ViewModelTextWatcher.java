/*
 * Copies edited text into one of two LiveData inputs on a shared holder: variant 0 writes
 * firstInput and any other variant writes secondInput. Only afterTextChanged does anything; the
 * other two callbacks only read the variant.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelTextWatcher implements TextWatcher {
    public final int variant;
    public final ViewModelHolder owner;

    public ViewModelTextWatcher(ViewModelHolder viewModelHolder, int i) {
        this.variant = i;
        this.owner = viewModelHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
      int c = this.variant;
      ViewModelHolder viewModelHolder = this.owner;
      CharSequence str = null;
      switch (c){
          case 0:
              MutableLiveData mutableLiveData = viewModelHolder.firstInput;
              if (editable != null)
                  str = kr4.M0(editable);

              // MutableLiveData.setValue has to run on the main thread, and TextWatcher callbacks
              // are delivered there.
              mutableLiveData.setValue(String.valueOf(str));

              break;

          default:
              mutableLiveData = viewModelHolder.secondInput;
              if (editable != null)            str = kr4.M0(editable);


              // There is no break here, but this is the last case, so control simply leaves the
              // switch.
              mutableLiveData.setValue(String.valueOf(str));
  }


      
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      int i4 = this.variant;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
     int i4 = this.variant;
    }
}
