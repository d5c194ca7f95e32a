# Stand-in for the app's PHP backend (sample_collection/mobile_1.php) and its Play Store page, which cannot be had here.
"""Small working HTTP backend for tests and manual runs of the Android app (Python 3.11 standard library only).

    python3 stubs/backend/server.py [--port 8008] [--host 127.0.0.1] [--version 1.0] [--data PATH]
                                    [--uploads DIR] [--verbose]

POST /sample_collection/mobile_1.php  form-encoded; the action is the parameter present (login=true, getOccupations=true,
                                      forgetpassword=getotp, ...); replies are the JSON shapes the app's callers parse.
                                      Every action but login and forgetpassword needs the token login gave (else 401).
GET  /uploads/<name>                  an image stored by uploadFile1
GET  /store/apps/details?id=<pkg>     Play Store-like page; `.hAyfc .htlgb div` element 3 holds the --version text

Seed data (users, master lists, a registry of people, older samples) comes from data.json next to this file.
Everything else (tokens, OTPs, passwords changed, saved samples, uploads) lives in memory / the uploads folder.
Port 0 picks a free port; the "listening on" line shows the real one.
Every OTP it makes (password reset, the form's sendOtp) is printed on this console, standing in for the SMS.
"""
import argparse
import base64
import binascii
import datetime
import html
import itertools
import json
import mimetypes
import os
import re
import secrets
import shutil
import signal
import sys
import tempfile
import threading
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

API_PATH = "/sample_collection/mobile_1.php"
PAGE_SIZE = 10
PERSON_FIELDS = ["DIST_CODE", "DIST_NAME", "MANDAL_CODE", "MANDAL_NAME", "GP_CODE", "GP_NAME", "GSWS_CODE", "SEC_NAME",
                 "RURAL_URBAN", "HH_ID", "UID_NUM", "NAME", "AGE", "MOBILE", "GENDER", "ADDRESS"]

# state (filled in main); LOCK guards every change to it
DATA, USERS, TOKENS, RESET_OTPS, SAMPLE_OTPS, SAMPLES = {}, {}, {}, {}, {}, []
LOCK = threading.Lock()
SAMPLE_IDS, UPLOAD_IDS = itertools.count(1), itertools.count(1)
OPTS = None

# Verhoeff tables (Aadhaar / UID check digit)
VD = [[0, 1, 2, 3, 4, 5, 6, 7, 8, 9], [1, 2, 3, 4, 0, 6, 7, 8, 9, 5], [2, 3, 4, 0, 1, 7, 8, 9, 5, 6],
      [3, 4, 0, 1, 2, 8, 9, 5, 6, 7], [4, 0, 1, 2, 3, 9, 5, 6, 7, 8], [5, 9, 8, 7, 6, 0, 4, 3, 2, 1],
      [6, 5, 9, 8, 7, 1, 0, 4, 3, 2], [7, 6, 5, 9, 8, 2, 1, 0, 4, 3], [8, 7, 6, 5, 9, 3, 2, 1, 0, 4],
      [9, 8, 7, 6, 5, 4, 3, 2, 1, 0]]
VP = [[0, 1, 2, 3, 4, 5, 6, 7, 8, 9], [1, 5, 7, 6, 2, 8, 3, 0, 9, 4], [5, 8, 0, 3, 7, 9, 6, 1, 4, 2],
      [8, 9, 1, 6, 0, 4, 3, 5, 2, 7], [9, 4, 5, 3, 1, 2, 8, 7, 6, 0], [4, 2, 8, 6, 5, 7, 3, 9, 0, 1],
      [2, 7, 9, 3, 8, 0, 6, 4, 1, 5], [7, 0, 4, 6, 9, 1, 3, 2, 5, 8]]


def valid_uid(num):
    if not re.fullmatch(r"[2-9]\d{11}", num):
        return False
    c = 0
    for i, ch in enumerate(reversed(num)):
        c = VD[c][VP[i % 8][int(ch)]]
    return c == 0


def err(text):
    return {"error": text}


def new_otp(purpose, user):
    otp = f"{secrets.randbelow(900000) + 100000}"
    print(f"SMS stand-in: {purpose} OTP for {user}: {otp}", flush=True)
    return otp


def now():
    return datetime.datetime.now().replace(microsecond=0)


# ---- samples -------------------------------------------------------------------------------------------------------

def store_sample(user, action, fields, status="61", saved=None):
    with LOCK:
        rec = {"id": next(SAMPLE_IDS), "username": user, "saved": saved or now(), "status": status,
               "action": action, "fields": fields}
        SAMPLES.append(rec)
    return rec


def sample_uid(s):
    return (s["fields"].get("UidNo") or s["fields"].get("Paadhar") or "").strip()


def sample_row(s):
    f = s["fields"]
    return {"SAMPLE_ID": str(s["id"]), "NAME": f.get("Name", ""), "UID_NUM": sample_uid(s),
            "MOBILE": f.get("Mobileno", ""), "SAMPLE_DATE": f.get("SAMPLESENTDATE") or s["saved"].strftime("%d-%m-%Y"),
            "STATUS": s["status"]}


def person_details(person):
    out = {k: person.get(k, "") for k in PERSON_FIELDS}
    mine = [s for s in list(SAMPLES)
            if sample_uid(s) == person["UID_NUM"] or s["fields"].get("Mobileno", "").strip() == person["MOBILE"]]
    last = max(mine, key=lambda s: (s["saved"], s["id"])) if mine else None
    out["SAMPLE_STATUS"] = last["status"] if last else ""
    out["NO_OF_DAYS"] = str((now() - last["saved"]).days) if last else ""
    out["SAMPLE_INSERTEDDATE"] = last["saved"].strftime("%Y-%m-%d %H:%M:%S") if last else ""
    return out


# ---- actions: f(params, user, handler) -> reply dict -------------------------------------------------------------

def login(p, _user, _h):
    u = USERS.get(p.get("username", "").strip())
    if not u or u["password"] != p.get("password", ""):
        return err("Invalid username or password")
    token = secrets.token_hex(16)
    with LOCK:
        TOKENS[token] = u["username"]
    return {"token": token, "status": u["status"],
            "data": [{k: u[k] for k in ("username", "mobile", "phc_name", "dist_code")}]}


def forget_password(p, _user, _h):
    name = p.get("username", "").strip()
    u = USERS.get(name)
    if not u:
        return err("Username not registered")
    step = p["forgetpassword"]
    if step == "getotp":
        with LOCK:
            RESET_OTPS[name] = new_otp("password reset", name)
        return {"status": "OTP sent", "message": "OTP sent to registered mobile ******" + u["mobile"][-4:]}
    if step == "changepassword":
        new = p.get("newpassword", "")
        with LOCK:
            if not RESET_OTPS.get(name) or RESET_OTPS[name] != p.get("otp", "").strip():
                return err("Invalid OTP")
            if not new.strip():
                return err("New password cannot be empty")
            del RESET_OTPS[name]
            u["password"] = new
        return {"status": "success", "message": "Password changed"}
    return err("unknown request")


def change_password(p, user, _h):
    if p.get("username", "").strip() not in ("", user):
        return err("Username does not match the session")
    new = p.get("newpassword", "")
    with LOCK:
        u = USERS[user]
        if u["password"] != p.get("oldpassword", ""):
            return err("Old password is wrong")
        if not new.strip():
            return err("New password cannot be empty")
        u["password"], u["status"] = new, "1"
    return {"status": "1", "message": "Password changed"}


def data_list(key, wrap="data"):
    return lambda p, user, h: {wrap: DATA[key]}


def hospital_names(p, user, _h):
    u = USERS.get(p.get("username", "").strip()) or USERS[user]
    details = [{"HEALTH_FACILITY_CODE": x["id"], "HEALTH_FACILITY_NAME": x["hospital_name"]}
               for x in DATA["hospitals"].get(u["dist_code"], [])]
    return {"data": DATA["hospitals"], "Details": details}


def by_district(key):
    return lambda p, user, h: {"Details": DATA[key].get(p.get("district", "").strip(), [])}


def delhi_returnees(p, user, _h):
    return {"Details": [{"UID_NUM": x["UID_NUM"], "NAME": x["NAME"]} for x in DATA["people"] if x.get("delhi_returnee")]}


def primary_contacts(p, user, _h):
    if p.get("index") not in ("4", "5"):
        return err("index must be 4 (primary) or 5 (secondary contact)")
    word = p.get("search_word", "").strip().lower()
    return {"Details": [{"UID_NUM": x["UID_NUM"], "CITIZEN_NAME": x["NAME"]} for x in DATA["people"]
                        if any(word in x[k].lower() for k in ("NAME", "UID_NUM", "MOBILE"))]}


def search_data(p, user, _h):
    kind, value = p.get("search_type", ""), p.get("search_value", "").strip()
    if kind == "1":
        if not valid_uid(value):
            return err("Invalid Aadhaar number")
        found = [x for x in DATA["people"] if x["UID_NUM"] == value]
    elif kind == "2":
        if not re.fullmatch(r"[6-9]\d{9}", value):
            return err("Invalid mobile number")
        found = [x for x in DATA["people"] if x["MOBILE"] == value]
    else:
        return err("search_type must be 1 (UID) or 2 (mobile)")
    if not found:
        return err("No data found")
    return {"Details": [person_details(x) for x in found]}


def send_otp(p, user, _h):
    otp = new_otp("sample", user)
    with LOCK:
        SAMPLE_OTPS[user] = otp
    return {"OTPNUM": otp}


def save_sample(action):
    def save(p, user, _h):
        fields = {k: v for k, v in p.items() if k not in (action, "token")}
        if not fields.get("Name", "").strip():
            return err("Name is required")
        rec = store_sample(user, action, fields)
        return {"status": "success", "Reason": f"Sample saved, id {rec['id']}"}
    return save


def list_samples(p, user, _h):
    rows = [s for s in list(SAMPLES) if s["username"] == user]
    if "getSamplesData" in p and p.get("index") == "waiting":
        rows = [s for s in rows if s["status"] == "61"]
    word = p.get("search", "").strip().lower()
    if word:
        rows = [s for s in rows if any(word in v.lower() for v in (s["fields"].get("Name", ""), sample_uid(s),
                                                                    s["fields"].get("Mobileno", "")))]
    rows.sort(key=lambda s: (s["saved"], s["id"]), reverse=True)
    pos = int(p["position"]) if p.get("position", "").strip().isdigit() else 0
    return {"Details": [sample_row(s) for s in rows[pos:pos + PAGE_SIZE]], "total": len(rows)}


def upload_file(p, user, h):
    text = re.sub(r"\s", "", p.get("image", "").replace(" ", "+"))  # '+' may arrive unescaped as ' '
    if not text:
        return err("image is required")
    try:
        blob = base64.b64decode(text + "=" * (-len(text) % 4), validate=True)
    except (binascii.Error, ValueError):
        return err("image is not valid base64")
    base = re.sub(r"[^A-Za-z0-9._-]", "_", os.path.basename(p.get("filename", "").strip())).strip("._") or "image"
    if "." not in base:
        base += ".jpg"
    name = f"{next(UPLOAD_IDS)}_{base}"
    with open(os.path.join(OPTS.uploads, name), "wb") as f:
        f.write(blob)
    host = h.headers.get("Host") or "%s:%s" % h.server.server_address[:2]
    return {"filepath": f"http://{host}/uploads/{name}"}


ACTIONS = {  # action -> (function, needs token)
    "login": (login, False), "forgetpassword": (forget_password, False), "changepassword": (change_password, True),
    "getOccupations": (data_list("occupations"), True), "getSampleSources": (data_list("sample_sources"), True),
    "getSuspectTypes": (data_list("suspect_types"), True), "getDiagnosis": (data_list("diagnosis"), True),
    "getSampleTypes": (data_list("sample_types"), True), "getPriorities": (data_list("priorities"), True),
    "getTransportModes": (data_list("transport_modes"), True), "getLabNames": (data_list("lab_names", "Details"), True),
    "getHospitalNames": (hospital_names, True), "getQuarantines": (by_district("quarantines"), True),
    "getContainmentZones": (by_district("containment_zones"), True),
    "getCountries": (lambda p, u, h: {"Details": [{"COUNTRY": c} for c in DATA["countries"]]}, True),
    "getStates": (lambda p, u, h: {"Details": [{"STATE": s} for s in DATA["states"]]}, True),
    "getDelhiReturnees": (delhi_returnees, True), "getPrimaryContacts": (primary_contacts, True),
    "searchData": (search_data, True), "sendOtp": (send_otp, True),
    "saveSampleData": (save_sample("saveSampleData"), True), "savePollData": (save_sample("savePollData"), True),
    "saveIndividualData": (save_sample("saveIndividualData"), True), "uploadFile1": (upload_file, True),
    "getSamplesInfo": (list_samples, True), "getSamplesData": (list_samples, True), "getRTPCRData": (list_samples, True),
}


def store_page(package):
    rows = [("Updated", "June 1, 2021"), ("Size", "6.4M"), ("Installs", "10,000+"), ("Current Version", OPTS.version),
            ("Requires Android", "4.4 and up"), ("Offered By", "Department of Health, Andhra Pradesh")]
    info = "".join(f'<div class="hAyfc"><div class="BgcNfc">{k}</div><span class="htlgb"><div class="IQ1z0d">'
                   f'{html.escape(v)}</div></span></div>' for k, v in rows)
    return (f'<!DOCTYPE html><html><head><title>{html.escape(package)} - Apps on Google Play</title></head><body>'
            f'<h1>Sample Collection</h1><div class="IxB2fe">{info}</div></body></html>')


# ---- HTTP ----------------------------------------------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if OPTS.verbose:
            super().log_message(fmt, *args)

    def reply(self, code, body, ctype):
        body = body if isinstance(body, bytes) else body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        try:
            body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            if urlsplit(self.path).path != API_PATH:
                return self.reply(404, "not found", "text/plain")
            p = {k: v[0] for k, v in parse_qs(body.decode("utf-8", "replace"), keep_blank_values=True).items()}
            action = next((k for k in p if k in ACTIONS), None)
            if action is None:
                return self.reply(200, json.dumps(err("unknown request")), "application/json")
            func, needs_token = ACTIONS[action]
            user = TOKENS.get(p.get("token", ""))
            if needs_token and (user is None or user not in USERS):
                return self.reply(401, "session expired", "text/plain")
            self.reply(200, json.dumps(func(p, user, self)), "application/json")
        except Exception:
            traceback.print_exc()
            self.reply(500, "internal error", "text/plain")

    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        if url.path.startswith("/uploads/"):
            name = url.path[len("/uploads/"):]
            path = os.path.join(OPTS.uploads, name)
            if name and name == os.path.basename(name) and os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.reply(200, f.read(), mimetypes.guess_type(name)[0] or "application/octet-stream")
        elif url.path == "/store/apps/details" and q.get("id"):
            return self.reply(200, store_page(q["id"]), "text/html; charset=utf-8")
        self.reply(404, "not found", "text/plain")


def main():
    global OPTS
    here = os.path.dirname(os.path.abspath(__file__))
    ap = argparse.ArgumentParser(description="Stand-in for the app's PHP backend and Play Store page")
    ap.add_argument("--port", type=int, default=8008)
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--version", default="1.0", help="version shown on the store page")
    ap.add_argument("--data", default=os.path.join(here, "data.json"))
    ap.add_argument("--uploads", help="folder for uploaded images (default: a temporary folder)")
    ap.add_argument("--verbose", action="store_true", help="log every request")
    OPTS = ap.parse_args()

    with open(OPTS.data, encoding="utf-8") as f:
        DATA.update(json.load(f))
    USERS.update({u["username"]: dict(u) for u in DATA["users"]})
    for s in DATA.get("samples", []):
        fields = {k: v for k, v in s.items() if k not in ("username", "days_ago", "status")}
        store_sample(s["username"], "seed", fields, s.get("status", "61"),
                     now() - datetime.timedelta(days=s.get("days_ago", 0)))
    temp = OPTS.uploads is None
    OPTS.uploads = tempfile.mkdtemp(prefix="backend-uploads-") if temp else OPTS.uploads
    os.makedirs(OPTS.uploads, exist_ok=True)

    server = ThreadingHTTPServer((OPTS.host, OPTS.port), Handler)
    server.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))  # so the temporary uploads folder is removed
    print(f"backend stand-in listening on http://{OPTS.host}:{server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
        if temp:
            shutil.rmtree(OPTS.uploads, ignore_errors=True)


if __name__ == "__main__":
    sys.exit(main())
