package event

/** A message posted on the app's EventBus: [type] says what happened, [data] carries its value. */
class EventMessage(val type: Int, val data: Any?)
