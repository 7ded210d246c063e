package app.pages.content

import app.media.usecases.SubscriptionDependencies

/**
 * Use case holding the source of the layout information for the participants panel.
 */
class StudentsContentPageUseCase(
    val repository: SubscriptionDependencies,
)
