/*
 * Shows LanguageItems in a RecyclerView through ListAdapter. Each row is an ItemLanguageBinding
 * whose CheckedTextView gets the language's display name, its check state and a click handler that
 * passes the item back.
 */
package languages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdevia.moremedia.databinding.ItemLanguageBinding
import java.util.Locale

/** Lists the languages, each by its own name, the selected one marked. */
class LanguageAdapter(
    private val handleItemClick: (LanguageItem) -> Unit,
) : ListAdapter<LanguageItem, LanguageAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * The language's name serves as the locale code, and the name is shown in that same
         * language: "fr" gives "français", capitalised to "Français".
         */
        val locale = Locale(item.language.name)
        holder.binding.root.text = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
        holder.binding.root.isChecked = item.isSelected
        /**
         * Set on every bind so that a recycled row reports the item it now shows.
         */
        holder.binding.root.setOnClickListener { handleItemClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<LanguageItem>() {
        override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.language == newItem.language
        override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
    }
}
