/* Stand-in for the DataBindingComponent interface that the data-binding compiler generates for each app (the runtime library refers to it but does not carry it); this app declares no binding adapters, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
