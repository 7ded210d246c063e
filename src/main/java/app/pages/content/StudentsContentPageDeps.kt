package app.pages.content

import app.members.participants.SubscriptionDependencies

/**
 * Use case holding the source of the layout information for the participants panel.
 */
class StudentsContentPageUseCase(
    val repository: SubscriptionDependencies,
)
