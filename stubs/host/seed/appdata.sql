-- Legacy app.db (inside the app DB zip): the tables DataBaseHelperAppData.migrateDataToRoom reads.
CREATE TABLE Metadata (key TEXT, value TEXT);
INSERT INTO Metadata VALUES ('version', '1733011200'), ('community_name', 'Montgenèvre'), ('show_powered_by', 'true'),
  ('season_mode', 'winter'), ('reference_system', 'metric'), ('temperature', 'celsius'), ('show_more', 'true');
CREATE TABLE app_flags (id INTEGER, key TEXT, value TEXT, language TEXT, source TEXT, url TEXT, openlink_action TEXT, openlink_category TEXT, openlink_tag TEXT);
INSERT INTO app_flags VALUES (1, 'booking_link', '1', 'fr', 'app', 'https://www.example.org/montgenevre/reserver', NULL, NULL, NULL),
  (2, 'booking_link', '1', 'en', 'app', 'https://www.example.org/montgenevre/en/book', NULL, NULL, NULL),
  (3, 'is_ski_app', '1', 'en', 'app', NULL, NULL, NULL, NULL);
CREATE TABLE pages (referencia TEXT, titol TEXT, descripcio TEXT, idioma TEXT, default_language INTEGER);
INSERT INTO pages VALUES ('about', 'À propos', 'Montgenèvre, au cœur de la Voie Lactée.', 'fr', 1), ('about', 'About', 'Montgenèvre, in the heart of the Milky Way.', 'en', 0);
CREATE TABLE banners (reference TEXT, language TEXT, image TEXT, url TEXT, uuid TEXT, production TEXT, screenshot TEXT, width TEXT, height TEXT, impression_frequency TEXT);
INSERT INTO banners VALUES ('home', 'en', '{datahost}banners/banner_forfait.png', 'https://www.example.org/montgenevre/en/lift-passes', 'b-001', '1', '0', '640', '200', '3');
CREATE TABLE countries (code TEXT, name TEXT, short_name TEXT);
INSERT INTO countries VALUES ('FR', 'France', 'FRA'), ('IT', 'Italia', 'ITA');
CREATE TABLE track_types (_id TEXT, name TEXT, timeofyear TEXT, sortorder TEXT, type TEXT, layout TEXT);
INSERT INTO track_types VALUES ('1', 'ski', 'winter', '1', 'snow', 'default'), ('2', 'hiking', 'summer', '2', 'mountain', 'default');
CREATE TABLE skitude_challenges (internal_order INTEGER, id INTEGER, uuid TEXT, title TEXT, activity TEXT, startdate TEXT, enddate TEXT, type TEXT, thumbnail TEXT,
  shortdescription TEXT, place TEXT, sponsor TEXT, prize TEXT, timeofyear TEXT, automatic_enrollment INTEGER, sponsored TEXT, status TEXT, publish_result TEXT,
  description TEXT, participants TEXT, language TEXT, scope TEXT, sponsor_link TEXT, sponsortermlink TEXT);
INSERT INTO skitude_challenges VALUES (1, 77, 'ch-77', 'Chasse aux trésors', 'ski', '2024-12-14', '2025-04-20', 'gimcana', NULL, 'Trouvez les 2 balises', 'Montgenèvre', NULL, NULL, 'winter', 0, '0', 'active', '0', 'Scannez les QR des balises.', '12', 'fr', 'resort', NULL, NULL),
  (2, 78, 'ch-distance', 'Mille kilomètres', 'ski', '2024-12-14', '2025-04-20', 'distance', NULL, 'Parcourez 1000 km', 'Montgenèvre', NULL, NULL, 'winter', 0, '0', 'active', '1', 'Le plus de kilomètres de la saison.', '3', 'fr', 'resort', NULL, NULL),
  (3, 77, 'ch-77', 'Treasure hunt', 'ski', '2024-12-14', '2025-04-20', 'gimcana', NULL, 'Find the 2 beacons', 'Montgenèvre', NULL, NULL, 'winter', 0, '0', 'active', '0', 'Scan the beacons'' QR codes.', '12', 'en', 'resort', NULL, NULL),
  (4, 78, 'ch-distance', 'A thousand kilometres', 'ski', '2024-12-14', '2025-04-20', 'distance', NULL, 'Ride 1000 km', 'Montgenèvre', NULL, NULL, 'winter', 0, '0', 'active', '1', 'The most kilometres of the season.', '3', 'en', 'resort', NULL, NULL);
CREATE TABLE challenge_gimcana_fites (id INTEGER, id_challenge INTEGER, image_url TEXT, lat REAL, lon REAL, internal_order INTEGER, qr TEXT);
INSERT INTO challenge_gimcana_fites VALUES (701, 77, NULL, 44.9301, 6.7261, 1, 'QR-701'), (702, 77, NULL, 44.9335, 6.7190, 2, 'QR-702');
CREATE TABLE challenge_gimcana_configurations (fites_ordered INTEGER, id_challenge TEXT);
INSERT INTO challenge_gimcana_configurations VALUES (1, '77');
CREATE TABLE challenge_gimcana_fites_langs (id_challenge_gimcana_fites INTEGER, languages TEXT, name TEXT, description TEXT, qr_text TEXT);
INSERT INTO challenge_gimcana_fites_langs VALUES (701, 'fr,en,', 'Balise des Anges', 'Au sommet des Anges', 'Bravo !');
CREATE TABLE challenge_gimcana_langs (id_challenge TEXT, languages TEXT, final_text TEXT);
INSERT INTO challenge_gimcana_langs VALUES ('77', 'fr,en,', 'Félicitations, gymkhana terminée !');
CREATE TABLE screennames (internal_name TEXT, screen_name TEXT);
INSERT INTO screennames VALUES ('menu', 'Home'), ('webcams', 'Webcams');
CREATE TABLE versions (id INTEGER, min_major_version_ios INTEGER, min_major_version_android INTEGER, is_devel TEXT);
INSERT INTO versions VALUES (1, 100, 100, '0');
CREATE TABLE resort_conditions_summary (id INTEGER, open INTEGER, snow_type TEXT, weather TEXT, weather_symbol TEXT, weather_temperature TEXT, weather_temperature_fahrenheit TEXT,
  wind_alert INTEGER, wind_speed TEXT, wind_speed_imperial TEXT, recent_snowfall_alert INTEGER, future_snowfall_alert INTEGER, percent_skiable TEXT, summary TEXT, summary_symbol TEXT,
  uuid TEXT, name TEXT, country_code TEXT, avatar TEXT, avatar_322x250 TEXT, cover_625x250 TEXT, cover_625x250_summer TEXT, lat REAL, lng REAL, tw_account TEXT,
  take_me_there_lat TEXT, take_me_there_lng TEXT, timeofyear TEXT);
INSERT INTO resort_conditions_summary VALUES (48, 1, 'powder', 'Ensoleillé', 'sun', '-4', '25', 0, '10', '6', 1, 0, '92', 'Excellent', 'good',
  'r-montgenevre', 'Montgenèvre', 'FR', NULL, NULL, NULL, NULL, 44.9314, 6.7249, '@montgenevre', '44.9314', '6.7249', 'winter');
CREATE TABLE contact_phones (internal_order INTEGER, id_resort TEXT, language TEXT, phone TEXT, title TEXT, is_sos INTEGER, timeofyear TEXT);
INSERT INTO contact_phones VALUES (1, '48', 'fr', '+33 4 92 21 52 52', 'Secours des pistes', 1, 'winter');
CREATE TABLE app_activation_pois (id TEXT, reference TEXT, name_poi TEXT, poi_name TEXT, type TEXT, resort_id TEXT, lat REAL, lon REAL, timestamp TEXT, radious INTEGER,
  message_group TEXT, description TEXT, freq TEXT, week_days TEXT, publishstart TEXT, publishend TEXT, timezone TEXT, defaultlang TEXT, url TEXT);
INSERT INTO app_activation_pois VALUES ('p-1', 'village', 'Village', 'Village', 'resort', '48', 44.9314, 6.7249, NULL, 1500, 'welcome', 'Bienvenue à Montgenèvre', 'daily', NULL, NULL, NULL, 'Europe/Paris', 'fr', NULL);
CREATE TABLE authorized_domains (id INTEGER, domain TEXT, login_method TEXT);
INSERT INTO authorized_domains VALUES (1, 'example.org', 'email');
