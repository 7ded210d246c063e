package session.connect

/** The app's connection settings as BackgroundImagesDaemon names them: the session settings, which keep the school link. */
typealias ConnectionSettings = session.repositories.SessionSettings
