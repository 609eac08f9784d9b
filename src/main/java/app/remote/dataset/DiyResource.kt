package app.remote.dataset

/**
 * The DIY parts of one type (fonts, backgrounds, sounds, button effects), grouped in sections.
 */
class DiyResource(var sections: List<DatasetSection>? = null)
