// Bridge: q9.d_2 is the obfuscated name of AdapterDelegates 4's AdapterDelegate. Subclasses override
// the short names; they are handed on from the real callbacks.
package q9;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import java.util.List;

public abstract class d_2<T> extends AdapterDelegate<T> {

    /** isForViewType */
    protected abstract boolean a(@NonNull T items, int position);

    /** onBindViewHolder */
    protected abstract void b(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads);

    /** onCreateViewHolder */
    @NonNull
    protected abstract RecyclerView.ViewHolder c(@NonNull ViewGroup parent);

    /** onViewAttachedToWindow */
    protected void e(@NonNull RecyclerView.ViewHolder holder) {
    }

    /** onViewRecycled */
    protected void g(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    protected boolean isForViewType(@NonNull T items, int position) {
        return a(items, position);
    }

    @Override
    protected void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        b(items, position, holder, payloads);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return c(parent);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        e(holder);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        g(holder);
    }
}
