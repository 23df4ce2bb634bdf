/*
 * Abstract binding base for a contact-details layout with address, city and mailbox edit texts,
 * two buttons and a header. Its constructor forwards only the component, root and local field
 * count to ViewDataBinding and stores none of the view arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.update_contact_details.AlwaysHintedEditText;

public abstract class ContactDetailsBinding extends ViewDataBinding {
    public ContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlwaysHintedEditText address1Et
        , AlwaysHintedEditText address2Et
        , AlwaysHintedEditText cityEt
        , Button continu
        , FibiHeader fibiHeader
        , AlwaysHintedEditText mailBoxEt
        , Button reset
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
