package app.injection;

import background.BackgroundInjector;

import chat.ChatInjector;

import components.GeneratedComponent;

import conference.ConferenceExtraInjector;
import conference.ConferenceInjector;
import conference.ConferenceSettingsInjector;

import dashboard.DashboardInjector;
import dashboard.DashboardMenuInjector;

import extras.ExtrasInjector;

import lobby.LobbyDetailsInjector;
import lobby.LobbyInjector;
import lobby.LobbyListInjector;

import login.LoginExtraInjector;
import login.SetupInjector;

import material.MaterialInjector;

import notes.NotesInjector;

import app.room.QuestionsExtraInjector;
import app.room.QuestionsInjector;

import replay.ReplayInfoInjector;
import replay.ReplayInjector;

import tutorial.TutorialInjector;

import viewmodels.ViewModelFactories;

import widgets.WidgetFragmentInjector;

/**
 * One base gathers every fragment injector interface. FragmentInjector must implement each method,
 * even those with nothing to do.
 */
public abstract class FragmentComponentBase implements BackgroundInjector, ChatInjector, ConferenceInjector,
        ConferenceExtraInjector, ConferenceSettingsInjector, DashboardInjector, DashboardMenuInjector,
        LobbyInjector, LobbyDetailsInjector, LobbyListInjector,
    SetupInjector, LoginExtraInjector, MaterialInjector, NotesInjector, ReplayInjector, ReplayInfoInjector,
QuestionsInjector, QuestionsExtraInjector, ExtrasInjector, WidgetFragmentInjector, TutorialInjector,
        ViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
