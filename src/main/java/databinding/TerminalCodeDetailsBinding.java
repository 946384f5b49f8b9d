package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * terminal_bet_code_details: the terminal bet's rows (content.recycler, filled by the fragment from the state it sets)
 * and the button that leads on (button.button).
 */
public class TerminalCodeDetailsBinding extends ManualEntryBinding {
    /** The details' list. */
    public static final class Content {
        @NonNull
        public final RecyclerView recycler;

        Content(@NonNull RecyclerView recycler) {
            this.recycler = recycler;
        }
    }

    /** The details' button. */
    public static final class ButtonPart {
        @NonNull
        public final Button button;

        ButtonPart(@NonNull Button button) {
            this.button = button;
        }
    }

    @NonNull
    public final Content content;
    @NonNull
    public final ButtonPart button;

    public TerminalCodeDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        content = new Content(root.findViewById(terminalbet.R.id.terminalTicketList));
        button = new ButtonPart(root.findViewById(terminalbet.R.id.terminalCodeButton));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The rows of the state go to the list through the fragment's adapter.
        return variableId == resources.BindingVariables.state;
    }
}
