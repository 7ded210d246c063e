package analytics

/** The screens' analytics tracker is the engagement sender (the view-model factory hands it to BackgroundSelectViewModel as its uploadStore). */
typealias AnalyticsTracker = engagement.EngagementSender
